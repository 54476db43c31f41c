/*
 * Shows the about screen and slides two views in from the centre: the subtitle's right margin and
 * the title's left margin each start at half the display width and animate down to zero.
 * onCreateView must run first to fill binding, which onViewCreated and the margin listener both
 * read. onViewCreated then builds both animators, starts them from a posted message and gives four
 * views click listeners numbered 0 to 3. onDestroy cancels the animators.
 */
package app.browse

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseFragment
import app.ui.binding.GuidelineLayoutBinding
import valmebex.swedish.R
import timber.log.Timber

class AboutFragment : BaseFragment() {

    /**
     * Filled in onCreateView. onViewCreated and each AboutMarginListener read it, so both need
     * onCreateView to have run first.
     */
    lateinit var binding: GuidelineLayoutBinding
    lateinit var leftAnimator: ValueAnimator
    lateinit var rightAnimator: ValueAnimator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with no parent, so container is not used and the root gets no
        // layout params from it.
        binding = GuidelineLayoutBinding.bind(LayoutInflater.from(requireContext()).inflate(R.layout.f_about, null))
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val displayMetrics = DisplayMetrics()
        // If activity is null, displayMetrics keeps its default width of 0, so both margins start
        // at 0 and the animators run from 0 to 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Half the width in pixels: a display 1080 px wide gives 540.0f, so each margin starts at
        // 540.
        val width = displayMetrics.widthPixels / 2.0f
        // Both buttons start pushed towards the centre and slide back to their place
        val lp1 = binding.subtitleView.layoutParams as ConstraintLayout.LayoutParams
        lp1.rightMargin = width.toInt()
        val lp2 = binding.titleView.layoutParams as ConstraintLayout.LayoutParams
        lp2.leftMargin = width.toInt()
        // Start values are read back from the params just set, so each animator runs from the half
        // width down to 0.
        leftAnimator = ValueAnimator.ofInt(lp1.rightMargin, 0)
        rightAnimator = ValueAnimator.ofInt(lp2.leftMargin, 0)
        leftAnimator.duration = 500L
        rightAnimator.duration = 500L
        leftAnimator.interpolator = DecelerateInterpolator()
        rightAnimator.interpolator = DecelerateInterpolator()
        // The listeners write into the same params objects the views hold, changing them in place.
        leftAnimator.addUpdateListener(AboutMarginListener(0, this, lp1))
        rightAnimator.addUpdateListener(AboutMarginListener(1, this, lp2))

        // Starting is posted to the main looper instead of done inline, so the animation runs
        // after the current callback returns.
        Handler().postDelayed({

            leftAnimator.start()
            rightAnimator.start()

        }, 0)

        // Each view gets its own AboutClickListener, told apart by index 0 to 3.
        binding.iconFrame.setOnClickListener(AboutClickListener(0, this))
        binding.subtitleView.setOnClickListener(AboutClickListener(1, this))
        binding.titleView.setOnClickListener(AboutClickListener(2, this))
        binding.contentLayout.setOnClickListener(AboutClickListener(3, this))
    }

    override fun clearViews() {
    }

    override fun onDestroy() {
        // Cancelling stops update callbacks that would otherwise keep setting margins and
        // requesting layout after destruction.
        leftAnimator.cancel()
        rightAnimator.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    // index 0 animates the right margin of the left button, index 1 the left margin of the right button
    private class AboutMarginListener(private val index: Int, private val fragment: AboutFragment, private val params: ViewGroup.MarginLayoutParams):
        ValueAnimator.AnimatorUpdateListener {
        /**
         * animatedValue is an Int because both animators come from ofInt. Changing a layout params
         * field does not relayout the view by itself, so requestLayout follows each write.
         */
        override fun onAnimationUpdate(animation: ValueAnimator) {
            when(index) {
                0 -> {
                    Timber.d("left anim: ${animation!!.animatedValue}")
                    params.rightMargin = animation.animatedValue as Int
                    fragment.binding.subtitleView.requestLayout()
                }
                1 -> {
                    Timber.d("right anim: ${animation!!.animatedValue}")
                    params.leftMargin = animation.animatedValue as Int
                    fragment.binding.titleView.requestLayout()
                }
                else -> throw NullPointerException()
            }
        }
    }
}
