/*
 * Collects a drawn signature and saves it for the patient passed in the arguments.
 * onActivityCreated reads the patient, puts a SignatureView into drawingView and wires Save.
 * saveLegalData refuses an empty drawing, builds a LegalDataModel from the patient id, a
 * timestamp, the image and the episode, then shows a message and pops back. SignatureView keeps
 * one Path that grows with every stroke and locks the surrounding LockableScrollView while a
 * finger is down.
 */
package com.talsano.ui.fragments.addLegalData

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.talsano.DataManager.local.DataManagerLocal
import com.talsano.R
import com.talsano.databinding.AddLegalDataFragmentBinding
import com.talsano.models.LegalDataModel
import com.talsano.models.PatientDataClass
import com.talsano.ui.activities.patientProgressActivity.PatientProgressActivityImp
import com.talsano.ui.base.BaseFragment
import com.talsano.ui.customViewsAndWidgets.LockableScrollView
import com.talsano.utils.CommonKeys
import com.talsano.utils.DialogUtils
import com.talsano.utils.Utilities
import java.io.ByteArrayOutputStream

/**
 * The patient signs in drawingView; the signature is stored as a Base64 PNG for the patient's
 * current episode.
 */
class AddLegalDataFragment : BaseFragment() {

    private lateinit var mBinding: AddLegalDataFragmentBinding
    private lateinit var mSignatureView: SignatureView
    /**
     * Null when the arguments carry no patient; Save then stores nothing but still shows the
     * update message and pops back.
     */
    private var mPatient: PatientDataClass? = null

    companion object {
        fun newInstance(): AddLegalDataFragment {
            return AddLegalDataFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = AddLegalDataFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast to a nullable type turns a missing argument into null, but an argument of
        // another type throws ClassCastException.
        mPatient = arguments?.getSerializable(CommonKeys.KEY_DATA) as PatientDataClass?
        mSignatureView = SignatureView(requireContext(), mBinding.mainScrollView)
        // MATCH_PARENT in both directions makes the signature fill drawingView, so the bitmap in
        // toBase64 has drawingView's size.
        mBinding.drawingView.addView(mSignatureView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mBinding.btnSave.setOnClickListener {
            saveLegalData()
        }
        (mActivityListener as PatientProgressActivityImp).onChangeFragment(this, getString(R.string.legal_info))
    }

    private fun saveLegalData() {
        // A tap without movement adds only a moveTo, and Path.isEmpty counts a path with no lines
        // as empty, so a bare tap is refused.
        if (mSignatureView.isEmpty()) {
            DialogUtils.alertWithOutCallBack(requireContext(), getString(R.string.alert), getString(R.string.require_field))
            return
        }
        mPatient?.let {
            DataManagerLocal.insertPatientsLegaData(
                LegalDataModel(
                    it.patientId,
                    Utilities.getCurrentDate("MMMM, dd yyyy HH:mm:ss"),
                    mSignatureView.toBase64(),
                    it.episode.toInt(),
                    "",
                    ""
                )
            )
        }
        DialogUtils.alertWithOutCallBack(requireContext(), getString(R.string.alert), getString(R.string.update_record_msg))
        // The patient progress screen reads the legal data again when it starts
        requireActivity().supportFragmentManager.popBackStack()
    }

    /**
     * Draws the finger's strokes. The scroll view is locked while a stroke is drawn, so the
     * strokes are not taken for scrolling.
     */
    private class SignatureView(context: Context, private val scrollView: LockableScrollView) : View(context) {

        private val path = Path()
        private val paint = Paint().apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = 5f
            isAntiAlias = true
        }

        init {
            setBackgroundColor(Color.WHITE)
        }

        fun isEmpty(): Boolean = path.isEmpty

        // The signature on a white background, as a PNG in Base64
        fun toBase64(): String {
            // width and height are 0 until the view is laid out, and createBitmap throws
            // IllegalArgumentException for a zero size.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // draw paints the white background before onDraw's path, so the PNG has no transparent
            // areas.
            draw(Canvas(bitmap))
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawPath(path, paint)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // event.action is compared, not actionMasked, so a second finger's pointer events
            // match no branch and only cause a redraw.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    scrollView.setScrollingEnabled(false)
                    // Each touch starts a new subpath, so earlier strokes stay in the same Path
                    // and are all redrawn.
                    path.moveTo(event.x, event.y)
                }
                MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
                // CANCEL also unlocks, so a stroke that a parent takes over does not leave the
                // scroll view locked.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scrollView.setScrollingEnabled(true)
            }
            invalidate()
            // Returning true for ACTION_DOWN is what makes the view receive the MOVE and UP events
            // of the stroke.
            return true
        }
    }
}
