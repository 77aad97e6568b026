/*
 * Draws a row of star drawables for a rating value and sizes itself to fit them. Every setting is
 * read once from the RatingBar styleable in the constructor, so the count, size, padding and
 * half-step mode stay fixed for the life of the view. Only the rating changes later, through
 * setStar, which invalidates the view so onDraw repaints. onMeasure and onDraw use the same step
 * of starImageSize plus starPadding per star, so the drawn stars span exactly the measured width.
 */
package com.zalvalio.hydraulicpressure.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.zalvalio.hydraulicpressure.R

/**
 * A row of starCount stars drawn from the starFill / starHalf / starEmpty drawables; starStep is
 * the rating shown at first, stepSize Half lets a half star show.
 */
class CustomRatingBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Defaults to 5 when the attribute is absent.
     */
    private val starCount: Int
    private val starEmpty: Drawable?
    private val starFill: Drawable?
    private val starHalf: Drawable?
    private val starImageSize: Int
    /**
     * Space between neighbouring stars only; there is none after the last star.
     */
    private val starPadding: Int
    private val halfStep: Boolean
    /**
     * Can hold a fraction when it comes from XML, which is what lets a half star appear.
     */
    private var rating: Float

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar)
        starCount = a.getInteger(R.styleable.RatingBar_starCount, 5)
        starEmpty = a.getDrawable(R.styleable.RatingBar_starEmpty)
        starFill = a.getDrawable(R.styleable.RatingBar_starFill)
        starHalf = a.getDrawable(R.styleable.RatingBar_starHalf)
        starImageSize = a.getDimensionPixelSize(R.styleable.RatingBar_starImageSize, 40)
        starPadding = a.getDimensionPixelSize(R.styleable.RatingBar_starPadding, 0)
        rating = a.getFloat(R.styleable.RatingBar_starStep, 0f)
        // A stepSize of 0 turns half steps on; the default of 1, or any other value, shows whole
        // stars only.
        halfStep = a.getInt(R.styleable.RatingBar_stepSize, 1) == 0
        isClickable = a.getBoolean(R.styleable.RatingBar_clickable, false)
        // The TypedArray is recycled only after every attribute has been read, because it cannot
        // be used once recycled.
        a.recycle()
    }

    /** Shows [star] full stars. */
    fun setStar(star: Int) {
        // Only whole numbers arrive here, so once a rating has been set this way no half star is
        // drawn, even with halfStep on.
        rating = star.toFloat()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, 5 stars of 40 px with 10 px padding give 5 × 50 − 10 = 240 px, because the
        // trailing padding is dropped; resolveSize then fits this to the parent's spec.
        setMeasuredDimension(resolveSize(starCount * (starImageSize + starPadding) - starPadding, widthMeasureSpec),
            resolveSize(starImageSize, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until starCount) {
            // A slot whose drawable was not set in XML is skipped and left blank, but it still
            // takes its space.
            val star = when {
                i + 1 <= rating -> starFill
                // With halfStep on and a rating of 2.5: slots 0 and 1 are full (1 ≤ 2.5, 2 ≤ 2.5);
                // slot 2 fails 3 ≤ 2.5 but passes 2.5 ≤ 2.5, so it is half; slots 3 and 4 are
                // empty.
                halfStep && i + 0.5f <= rating -> starHalf
                else -> starEmpty
            } ?: continue
            // Same horizontal step as in onMeasure, so the stars line up with the measured width.
            val left = i * (starImageSize + starPadding)
            // Stars sit at the top edge at starImageSize high; extra measured height is left empty
            // below them.
            star.setBounds(left, 0, left + starImageSize, starImageSize)
            star.draw(canvas)
        }
    }
}
