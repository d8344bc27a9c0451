/*
 * Hosts one fragment picked at runtime: a launcher passes a fragment class name under KEY_FRAGMENT
 * and an optional Bundle under KEY_DATA, and onCreate instantiates that class, gives it the bundle
 * as arguments and puts it in R.id.container. mFragment keeps that instance so activity results
 * and permission results reaching this activity are passed on to it, and the home button acts as
 * Back.
 */
package com.talsano.ui.wrapper

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.talsano.R
import com.talsano.databinding.ActivityFrameBinding
import com.talsano.ui.base.BaseActivity
import com.talsano.utils.CommonKeys.Companion.KEY_DATA
import com.talsano.utils.CommonKeys.Companion.KEY_FRAGMENT

class FrameActivity : BaseActivity(), ActivityWrapperCallBacks {

    companion object {
        val TAG = FrameActivity::class.java.name
    }

    private lateinit var mBinding: ActivityFrameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityFrameBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // TextUtils.isEmpty is true for both a missing extra (null) and an empty string, so either
        // makes the activity fail at once instead of loading a class with no name.
        val fragmentName = intent.getStringExtra(KEY_FRAGMENT)
        if (TextUtils.isEmpty(fragmentName))
            throw IllegalStateException("Fragment Name is Null")

        // Without a KEY_DATA bundle the fragment still receives a non-null, empty arguments
        // Bundle.
        val fragmentData = intent.getBundleExtra(KEY_DATA) ?: Bundle.EMPTY

        val fragmentManager = supportFragmentManager
        val fragmentFactory = fragmentManager.fragmentFactory

        // The name must be a fully qualified Fragment class name, for example
        // UnderdevelopmentFragment::class.java.name, because the factory loads it through
        // classLoader.
        mFragment = fragmentFactory.instantiate(classLoader, fragmentName!!)
        mFragment!!.setArguments(fragmentData)

        fragmentManager.beginTransaction().apply {
            replace(R.id.container, mFragment!!)
            commit()
        }

        showUserName(mBinding.topLayOut.textUserName, mBinding.topLayOut.textAppInfo)
        setLogoutListener(mBinding.topLayOut.btnLogOut)
    }

    /**
     * Property initializers run at construction, before onCreate, so declaring this after onCreate
     * does not reset the instance onCreate assigns.
     */
    private var mFragment: Fragment? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mFragment != null)
            mFragment!!.onActivityResult(requestCode, resultCode, data)
        else
            Log.e(TAG, "Fragment is not Initialized")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (mFragment != null)
            mFragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        else
            Log.e(TAG, "Fragment is not Initialized")
    }

}
