/* Stand-in for androidx's RecyclerView: hands the list on to the framework's ListView, which binds rows as it lays them out. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import s1.b0_2;
import s1.k_2;
import s1.v0_2;

public class RecyclerView extends ListView {
    public LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(final b0_2 adapter) {
        setRecyclerListener(view -> adapter.g((v0_2) view.getTag()));
        super.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.a();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                v0_2 holder = convertView == null ? adapter.e(parent, 0) : (v0_2) convertView.getTag();
                holder.a.setTag(holder);
                adapter.c(holder, position);
                return holder.a;
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.a.registerObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.a.unregisterObserver(observer);
            }
        });
    }

    /** Adds a divider decoration: its drawable goes between the rows. */
    public void f(k_2 decoration) {
        setDivider(decoration.a);
    }
}
