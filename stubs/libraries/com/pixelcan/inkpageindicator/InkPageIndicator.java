// Stand-in for pixelcan's InkPageIndicator, which no registry here serves. The app only places it
// in layouts and never attaches a pager, so it is a plain view.
package com.pixelcan.inkpageindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class InkPageIndicator extends View {

    public InkPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
