// Stand-in for android.support.v7.widget.SwitchCompat (Google's support library, not on Maven
// Central): hands on to the framework's android.widget.Switch, usable from layout XML.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchCompat extends Switch {

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
