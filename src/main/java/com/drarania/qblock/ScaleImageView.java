/*
 * An image view that sizes itself from the screen rather than from its parent. Its width is a
 * fraction of the screen's narrow side, with one fraction for phones and one for tablets, and its
 * height follows the drawable's aspect ratio. The constructor classifies the device once and reads
 * both fractions from XML attributes, keeping the defaults when they are absent. onMeasure shrinks
 * the result proportionally to fit any AT_MOST limit and passes it to the superclass as exact
 * sizes.
 */
package com.drarania.qblock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可以自动适配屏幕宽度的ImageView.
 */
public class ScaleImageView extends AppCompatImageView {
    /**
     * 最小的平板设备屏幕尺寸, 单位为英寸.
     */
    private static final double TABLET_MIN_SCREEN_SIZE_INCH = 7;

    /**
     * 默认的手机, 窄边占比.
     */
    private static final float DEFAULT_PHONE_NARROW_WIDTH_FRAC = 2f / 3f;

    /**
     * 默认的平板, 窄边占比.
     */
    private static final float DEFAULT_TABLET_NARROW_WIDTH_FRAC = 1f / 2f;

    /**
     * 是否是平板设备.
     */
    private final boolean isTablet;

    /**
     * 手机设备时, 屏幕窄边的占比.
     */
    private final float phoneNarrowSideWidthFraction;

    /**
     * 平板设备时, 屏幕窄边的占比.
     */
    private final float tabletNarrowSideWidthFraction;

    public ScaleImageView(Context context) {
        this(context, null);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        // Both shorter constructors funnel into the three-argument one, so the final fields are
        // always assigned.
        this(context, attrs, 0);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        isTablet = isTabletDevice(context);

        // Locals hold the defaults so that the final fields can be assigned exactly once, after
        // the optional XML read.
        float phoneNarrowSideWidthFraction = DEFAULT_PHONE_NARROW_WIDTH_FRAC;
        float tabletNarrowSideWidthFraction = DEFAULT_TABLET_NARROW_WIDTH_FRAC;
        if (attrs != null) {
            // 读取xml的配置.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView);
            try {
                phoneNarrowSideWidthFraction = a.getFloat(R.styleable.ScaleImageView_phoneNarrowSideWidthFraction, DEFAULT_PHONE_NARROW_WIDTH_FRAC);
                tabletNarrowSideWidthFraction = a.getFloat(R.styleable.ScaleImageView_tabletNarrowSideWidthFraction, DEFAULT_TABLET_NARROW_WIDTH_FRAC);
            } finally {
                // Recycling in finally returns the TypedArray even if a read throws.
                a.recycle();
            }
        }

        this.phoneNarrowSideWidthFraction = phoneNarrowSideWidthFraction;
        this.tabletNarrowSideWidthFraction = tabletNarrowSideWidthFraction;
    }

    /**
     * 判断是否是手机或者平板.
     *
     * @param context 上下文.
     * @return the boolean. true, 是平板, false, 不是该类设备.
     */
    private static boolean isTabletDevice(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 总宽度的英寸数
        float widthInch = dm.widthPixels / dm.xdpi;
        // 总高度的英寸数
        float heightInch = dm.heightPixels / dm.ydpi;
        // Example: 1080x2340 pixels at 400 dpi on both axes is 2.7 by 5.85 inches, a diagonal of
        // about 6.44, so the device counts as a phone.
        double diagonalInch = Math.sqrt(widthInch * widthInch + heightInch * heightInch);
        return diagonalInch >= TABLET_MIN_SCREEN_SIZE_INCH;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widthFrac = isTablet ? tabletNarrowSideWidthFraction : phoneNarrowSideWidthFraction;

        // 宽高比取图片本身的比例
        float measureWidthF;
        float measureHeightF;

        // 获取屏幕窄边的宽度.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int narrowSide = Math.min(dm.widthPixels, dm.heightPixels);
        // 不用占满,给定的比例是占窄边的比例
        measureWidthF = Math.round(narrowSide * widthFrac);

        Drawable drawable = this.getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Example: a narrow side of 1080 with fraction 2/3 gives width 720; a 484x244 drawable
            // then gives 720*244/484 = 362.97, rounded to 363.
            measureHeightF = Math.round(measureWidthF * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        } else {
            float defWidth = 242f;
            float defHeight = 122f;
            // When there is no drawable, or it has no positive size, a fixed 242:122 ratio is used
            // instead.
            measureHeightF = Math.round(measureWidthF * defHeight / defWidth);
        }

        // 获取外面容器留给我们的空间.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // 超出外面给的上限时, 按比例缩小.
        if (widthMode == MeasureSpec.AT_MOST && measureWidthF > maxWidth) {
            // Example: width 720 and height 363 under an AT_MOST width of 600 give height
            // round(363*600/720) = round(302.5) = 303 and width 600. EXACTLY and UNSPECIFIED modes
            // leave the computed size unchanged.
            measureHeightF = Math.round(measureHeightF * (maxWidth / measureWidthF));
            measureWidthF = maxWidth;
        }

        if ((heightMode == MeasureSpec.AT_MOST) && measureHeightF > maxHeight) {
            measureWidthF = Math.round(measureWidthF * (maxHeight / measureHeightF));
            measureHeightF = maxHeight;
        }

        // 计算完成, 交给父类确定罢.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec((int) measureWidthF, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) measureHeightF, MeasureSpec.EXACTLY)
        );
    }
}
