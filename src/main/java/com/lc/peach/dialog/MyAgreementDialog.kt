/*
 * Shows a scrollable agreement dialog whose four clickable text views all route through one click
 * listener to abstract callbacks that a subclass must implement.
 */
package com.lc.peach.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.lc.peach.R

abstract class MyAgreementDialog(context: Context): BaseDialog(context),View.OnClickListener {

    init {

        setContentView(R.layout.dialog_agreement_layout)
        //设置滚动
        findViewById<TextView>(R.id.agreement_content_tv).movementMethod=ScrollingMovementMethod.getInstance()
        // The title embeds the app_name string resource, read once when the dialog is constructed.
        findViewById<TextView>(R.id.app_name_tv).text="欢迎来到${context.resources.getString(R.string.app_name)}!"
        // All four views share this dialog as listener, so a new button needs both a registration
        // here and a branch in onClick.
        findViewById<TextView>(R.id.agreement_agreement).setOnClickListener(this)
        findViewById<TextView>(R.id.agreement_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.agreement_tv1).setOnClickListener(this)
        findViewById<TextView>(R.id.agreement_tv2).setOnClickListener(this)
    }



    abstract fun onPrivacy()
    abstract fun onUserAgreement()
    abstract fun onCancle()
    abstract fun onAffirm()


    override fun onClick(v: View) {
        // Ids without a branch are ignored, and agreement_tv1 maps to onUserAgreement while
        // agreement_tv2 maps to onPrivacy; no branch dismisses the dialog, so closing it is left
        // to the callbacks.
        when(v.id){
            R.id.agreement_cancel->{
                onCancle()
            }
            R.id.agreement_agreement->{
                onAffirm()
            }
            R.id.agreement_tv1->{
                onUserAgreement()
            }
            R.id.agreement_tv2->{
                onPrivacy()
            }
        }
    }
}
