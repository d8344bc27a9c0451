/*
 * Navigation helpers: build Intents that open FrameActivity with a named fragment, open other
 * activities with an optional KEY_DATA bundle and flags, reset the task to the login screen, hide
 * the soft keyboard, and choose the game fragment for the next question. The launchFragment
 * overloads write KEY_FRAGMENT and KEY_DATA exactly as FrameActivity reads them, so any change to
 * one side must be matched on the other.
 */
package com.talsano.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.talsano.models.NextQuestionData
import com.talsano.myData.enums.GameTemplate
import com.talsano.ui.activities.loginActivity.LoginActivity
import com.talsano.ui.fragments.GamesFragments.ActivityStepsFragment.ActivityStepsFragment
import com.talsano.ui.fragments.GamesFragments.AdditionFragment.AdditionFragment
import com.talsano.ui.fragments.GamesFragments.AudioImagesFragment.AudioImagesFragment
import com.talsano.ui.fragments.GamesFragments.AudioRecallFragment.AudioRecallFragment
import com.talsano.ui.fragments.GamesFragments.AudioWithQuestionsFragment.AudioWithQuestionsFragment
import com.talsano.ui.fragments.GamesFragments.ColorScreenFragment.ColorScreenFragment
import com.talsano.ui.fragments.GamesFragments.ConnectDotsFragment.ConnectDotsFragment
import com.talsano.ui.fragments.GamesFragments.GridRecallFragment.GridRecallFragment
import com.talsano.ui.fragments.GamesFragments.ImageFallFragment.ImageFallFragment
import com.talsano.ui.fragments.GamesFragments.LetterTapFragment.LetterTapFragment
import com.talsano.ui.fragments.GamesFragments.ListItemsFragment.ListItemsFragment
import com.talsano.ui.fragments.GamesFragments.MemoryCardFragment.MemoryCardFragment
import com.talsano.ui.fragments.GamesFragments.NameMatchFragment.NameMatchFragment
import com.talsano.ui.fragments.GamesFragments.NameRecallFragment.NameRecallFragment
import com.talsano.ui.fragments.GamesFragments.NumberRecallFragment.NumberRecallFragment
import com.talsano.ui.fragments.GamesFragments.OppositesFragment.OppositesFragment
import com.talsano.ui.fragments.GamesFragments.OrderRecallFragment.OrderRecallFragment
import com.talsano.ui.fragments.GamesFragments.PercentCorrectFragment.PercentCorrectFragment
import com.talsano.ui.fragments.GamesFragments.PictureRecallFragment.PictureRecallFragment
import com.talsano.ui.fragments.GamesFragments.PictureSlideShowFragment.PictureSlideShowFragment
import com.talsano.ui.fragments.GamesFragments.QuestionCorrectFragment.QuestionCorrectFragment
import com.talsano.ui.fragments.GamesFragments.QuestionImagesFragment.QuestionImagesFragment
import com.talsano.ui.fragments.GamesFragments.WordGeneratorFragment.WordGeneratorFragment
import com.talsano.ui.fragments.GamesFragments.WordSortFragment.WordSortFragment
import com.talsano.ui.fragments.underDevelopmentFragment.UnderdevelopmentFragment
import com.talsano.ui.wrapper.FrameActivity

/**
 * Stateless singleton; each method builds a fresh Intent or fragment and keeps nothing between
 * calls.
 */
object ActivityUtils {
    /**
     * Sends no KEY_DATA, so FrameActivity gives the fragment an empty arguments Bundle; pClassName
     * must be a fully qualified Fragment class name, and an empty string makes FrameActivity throw
     * IllegalStateException.
     */
    fun launchFragment(context: Context, pClassName: String) {
        val iShowFragment = Intent(context, FrameActivity::class.java)
        iShowFragment.putExtra(CommonKeys.KEY_FRAGMENT, pClassName)
        context.startActivity(iShowFragment)
    }

    /**
     * pBundle becomes the fragment's arguments in FrameActivity, so the fragment reads its input
     * through arguments rather than from the Intent.
     */
    fun launchFragment(context: Context, pClassName: String, pBundle: Bundle) {
        val iShowFragment = Intent(context, FrameActivity::class.java)
        iShowFragment.putExtra(CommonKeys.KEY_FRAGMENT, pClassName)
        iShowFragment.putExtra(CommonKeys.KEY_DATA, pBundle)
        iShowFragment.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(iShowFragment)
    }

    /**
     * pClassName is the target Activity class, for example LoginActivity::class.java; nothing is
     * checked here, so a class not declared in the manifest fails when startActivity runs.
     */
    fun startNewActivity(activity: Activity, pClassName: Class<*>) {
        val iActivity = Intent(activity, pClassName)
        activity.startActivity(iActivity)
    }

    /**
     * The bundle is nested as a single Bundle extra under KEY_DATA rather than merged into the
     * Intent's extras, so the target must read it with getBundleExtra(KEY_DATA), as FrameActivity
     * does.
     */
    fun startNewActivity(activity: Activity, pClassName: Class<*>, bundle: Bundle) {
        val iActivity = Intent(activity, pClassName)
        iActivity.putExtra(CommonKeys.KEY_DATA, bundle)
        activity.startActivity(iActivity)
    }

    /**
     * addFlags ORs flag into the Intent's existing flags, so a combined value such as
     * FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP can be passed as one Int.
     */
    fun startNewActivity(activity: Activity, pClassName: Class<*>, flag: Int) {
        val iActivity = Intent(activity, pClassName)
        iActivity.addFlags(flag)
        activity.startActivity(iActivity)
    }

    fun startNewActivity(activity: Activity, pClassName: Class<*>, bundle: Bundle, flag: Int) {
        val iActivity = Intent(activity, pClassName)
        iActivity.putExtra(CommonKeys.KEY_DATA, bundle)
        iActivity.addFlags(flag)
        activity.startActivity(iActivity)
    }

    fun logoutToLoginActivity(activity: Activity) {
        val intent = Intent(activity, LoginActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK discards every activity already in the task before
            // LoginActivity starts, so Back from the login screen cannot return to a signed-in
            // screen.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        activity.startActivity(intent)
        // finish() ends the calling activity explicitly as well, in addition to the task clear
        // applied when LoginActivity launches.
        activity.finish()
    }

    /**
     * The window token of editText picks the window whose keyboard is closed; the flags argument 0
     * asks for no special hide behaviour.
     */
    fun hideKeyboard(context: Context, editText: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }


    //-------method to get the fragment for the next question's game template---------------------//
    fun getScreenAccordingToTemplate(nextQuestionData: ArrayList<NextQuestionData>) : Fragment{
        // Only element 0 of nextQuestionData is read, so an empty list throws
        // IndexOutOfBoundsException; its nextTemplate string is compared with each GameTemplate
        // constant's toString() from top to bottom, and the first equal branch returns a new
        // fragment with no arguments set. For example, a nextTemplate equal to
        // GameTemplate.wordSort.toString() fails the first six checks and returns
        // WordSortFragment.newInstance().
        return when{
            // Each template needs its own branch here; String equality is case-sensitive, so a
            // value differing only in letter case falls through to the else branch.
            nextQuestionData[0].nextTemplate == GameTemplate.pictureSlideshow.toString() ->{
                PictureSlideShowFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.audioRecall.toString() ->{
                AudioRecallFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.gridRecall.toString() ->{
                GridRecallFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.letterTap.toString() ->{
                LetterTapFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.opposites.toString() ->{
                OppositesFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.questionCorrect.toString() ->{
                QuestionCorrectFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.wordSort.toString() ->{
                WordSortFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.numberRecall.toString() ->{
                NumberRecallFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.audioWithQuestions.toString() ->{
                AudioWithQuestionsFragment.newInstance()
            }
            // Several constants and fragment names differ, such as connectTheDots to
            // ConnectDotsFragment, additionScreen to AdditionFragment and slideShowOrder to
            // OrderRecallFragment, so read the mapping branch by branch rather than from names.
            nextQuestionData[0].nextTemplate == GameTemplate.connectTheDots.toString() ->{
                ConnectDotsFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.pictureRecall.toString() ->{
                PictureRecallFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.nameMatch.toString() ->{
                NameMatchFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.additionScreen.toString() ->{
                AdditionFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.nameRecall.toString() ->{
                NameRecallFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.audioImages.toString() ->{
                AudioImagesFragment.newInstance()
            }
            // colorSceeen is referenced exactly as the GameTemplate constant is spelled; it must
            // match the enum to compile.
            nextQuestionData[0].nextTemplate == GameTemplate.colorSceeen.toString() ->{
                ColorScreenFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.percentCorrect.toString() ->{
                PercentCorrectFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.activitySteps.toString() ->{
                ActivityStepsFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.questionImages.toString() ->{
                QuestionImagesFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.imageFall.toString() ->{
                ImageFallFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.memoryCards.toString() ->{
                MemoryCardFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.slideShowOrder.toString() ->{
                OrderRecallFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.wordGenerator.toString() ->{
                WordGeneratorFragment.newInstance()
            }
            nextQuestionData[0].nextTemplate == GameTemplate.listItems.toString() ->{
                ListItemsFragment.newInstance()
            }
            else ->{
                // Any template string matching none of the constants gets the placeholder
                // UnderdevelopmentFragment instead of an exception, so an unknown template still
                // shows a screen.
                UnderdevelopmentFragment.newInstance()
            }
        }
    }

}
