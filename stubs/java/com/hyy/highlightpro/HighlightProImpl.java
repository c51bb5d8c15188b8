// Stand-in for HighlightPro's HighlightProImpl: lays a dim mask over the fragment's activity content with a
// hole cut by the highlighted view's shape; a tap dismisses it, and so does back when back is intercepted.
// The parameter type is the app's own app.highlight.model.HighlightConfig, which this stand-in does not
// compile against: it reads the config through the app's calculateHighLightViewRect(config, root)
// (app.highlight.util.ViewRectUtilsKt, which also hands the rect to the shape) and the config's getShape(),
// looked up by name at show time.
package com.hyy.highlightpro;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hyy.highlightpro.shape.HighlightShape;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

public class HighlightProImpl {
    private final Fragment fragment;
    private Function0<?> parameterBlock;
    private boolean interceptBackPressed;
    private int backgroundColor = 0x99000000;
    private MaskView maskView;

    public HighlightProImpl(Fragment fragment) {
        this.fragment = fragment;
    }

    public HighlightProImpl setHighlightParameter(Function0<?> block) {
        parameterBlock = block;
        return this;
    }

    public HighlightProImpl setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** When true, back dismisses the highlight instead of reaching the activity. */
    public HighlightProImpl interceptBackPressed(boolean intercept) {
        interceptBackPressed = intercept;
        return this;
    }

    public void show() {
        if (maskView != null) {
            return;
        }
        ViewGroup root = fragment.requireActivity().findViewById(android.R.id.content);
        maskView = new MaskView(root.getContext());
        root.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.post(() -> {
            if (maskView == null || parameterBlock == null) {
                return;
            }
            // Only the shape is read from the config, so nothing is placed beside the hole; the
            // library also lays out the parameter's tips view.
            Object config = parameterBlock.invoke();
            try {
                for (Method m : Class.forName("app.highlight.util.ViewRectUtilsKt").getMethods()) {
                    if (m.getName().equals("calculateHighLightViewRect")) {
                        m.invoke(null, config, root);
                    }
                }
                maskView.shape = (HighlightShape) config.getClass().getMethod("getShape").invoke(config);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot read the highlight parameter", e);
            }
            maskView.requestFocus();
            maskView.invalidate();
        });
    }

    public void dismiss() {
        if (maskView != null && maskView.getParent() instanceof ViewGroup) {
            ((ViewGroup) maskView.getParent()).removeView(maskView);
        }
        maskView = null;
    }

    private class MaskView extends View {
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        HighlightShape shape;

        MaskView(Context context) {
            super(context);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setFocusableInTouchMode(true);
            setOnClickListener(v -> dismiss());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(backgroundColor);
            if (shape != null && shape.getRect() != null) {
                holePaint.setMaskFilter(shape.getBlurRadius() > 0
                        ? new BlurMaskFilter(shape.getBlurRadius(), BlurMaskFilter.Blur.NORMAL) : null);
                canvas.drawPath(shape.getPath(), holePaint);
            }
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (interceptBackPressed && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }
}
