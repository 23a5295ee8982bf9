// Stand-in for android.support.v7.widget.Toolbar (Google's support library, not on Maven
// Central): hands on to the framework's android.widget.Toolbar, usable from layout XML.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
