package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import valmebex.swedish.R

/**
 * Screen transactions on A_Main's container. Every screen goes on the back stack under its tag,
 * which BackStackListener reads to keep the saved tab, mini player and bottom bar in step.
 */
object AppHelpers {

    /**
     * Opens a root screen (a bottom-bar tab): the stack is cleared and the screen replaces what
     * the container shows, so a tab root is the only entry left.
     */
    @JvmStatic
    fun replaceFragment(activity: FragmentActivity, fragment: Fragment, tag: String) {
        val manager = activity.supportFragmentManager
        // The pop is queued before the transaction below, so the stack is empty when the replace
        // runs.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // commit runs later on the main thread and throws IllegalStateException if called after
        // the activity saved its state.
        manager.beginTransaction().replace(R.id.container, fragment, tag).addToBackStack(tag).commit()
    }

    /**
     * Pushes a screen over the current one; the screen below stays alive for the way back.
     */
    @JvmStatic
    fun addFragment(activity: FragmentActivity, fragment: Fragment, tag: String) {
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment, tag).addToBackStack(tag).commit()
    }

    @JvmStatic
    fun addFragment(owner: Fragment, fragment: Fragment, tag: String) =
        addFragment(owner.requireActivity(), fragment, tag)

    /** Closes the screen on top of the stack that holds [fragment]. */
    @JvmStatic
    fun closeFragment(fragment: Fragment) {
        fragment.parentFragmentManager.popBackStack()
    }
}
