package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stands in for androidx.percentlayout.widget.PercentRelativeLayout (library
 * androidx.percentlayout:percentlayout), which no registry here serves. A RelativeLayout whose
 * children may give their left and top margins as a fraction of this layout's inner width and
 * height (0.25 = a quarter), through LayoutParams.getPercentLayoutInfo().
 */
public class PercentRelativeLayout extends RelativeLayout {
  public PercentRelativeLayout(Context context) {
    super(context);
  }

  public PercentRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getLayoutParams() instanceof LayoutParams) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        PercentLayoutInfo info = params.getPercentLayoutInfo();
        if (info.leftMarginPercent >= 0) {
          params.leftMargin = Math.round(width * info.leftMarginPercent);
        }
        if (info.topMarginPercent >= 0) {
          params.topMargin = Math.round(height * info.topMarginPercent);
        }
      }
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * The margins a child gives as fractions; a negative value leaves that margin as it is.
   */
  public static class PercentLayoutInfo {
    public float leftMarginPercent = -1f;

    public float topMarginPercent = -1f;
  }

  public static class LayoutParams extends RelativeLayout.LayoutParams {
    private final PercentLayoutInfo mPercentLayoutInfo = new PercentLayoutInfo();

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public PercentLayoutInfo getPercentLayoutInfo() {
      return mPercentLayoutInfo;
    }
  }
}
