/* Stand-in for the payment SDK's seamless payment screen: a progress view over an empty screen. */
package com.cashfree.pg.ui.hidden.seamless;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

public class CFDropSeamlessActivity extends Activity {
    public View progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progress = new ProgressBar(this);
        progress.setVisibility(View.GONE);
        setContentView(progress);
    }
}
