/* Stand-in for appcompat's AppCompatRadioButton: a framework RadioButton. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class AppCompatRadioButton extends RadioButton {
    public AppCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
