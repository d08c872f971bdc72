package com.allenxuan.xuanyihuang.xuanimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stand-in for the zoomable image view library that no registry here serves: a plain image view
 * that shows the image without zooming. The image preview binds it; no member of its own is called.
 */
public class XuanImageView extends AppCompatImageView {

    public XuanImageView(Context context) {
        super(context);
    }

    public XuanImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
