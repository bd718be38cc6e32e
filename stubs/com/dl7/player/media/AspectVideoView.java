// Part of the stand-in for the dl7 player library (com.dl7.player.media), which no Maven registry
// serves: the platform VideoView plays instead of the native ijkplayer. Aspect ratio 0 keeps the
// video's shape inside the view; 1 fills the view.
package com.dl7.player.media;

import android.content.Context;
import android.widget.VideoView;

public class AspectVideoView extends VideoView {
    private int aspectRatio;

    public AspectVideoView(Context context) {
        super(context);
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspectRatio == 1) {
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
