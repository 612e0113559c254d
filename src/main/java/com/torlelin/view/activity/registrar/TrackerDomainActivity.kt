/*
 * Shows the details of a tracked domain and lets the user remove it from the tracker, add it to
 * the cart when it is free, open its whois page or start a transfer. TrackerRemovePresenter gets
 * this activity as its TrackerRemoveView. doOnCreated wires the click listeners and calls
 * populateDetails only after that. The callbacks below fill text fields and switch sections
 * between visible and gone. Removal goes through the trash menu item and a confirmation dialog
 * before removeTracker is called. viewModel must be set before onDestroy, which releases its
 * subscriptions.
 */
package com.torlelin.view.activity.registrar

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.torlelin.R
import com.torlelin.binding.ProfileBinding
import com.torlelin.manager.IntentFactory
import com.torlelin.cart.TrackerRemovePresenter
import com.torlelin.view.activity.market.BaseActivityMarket

class TrackerDomainActivity : BaseActivityMarket<ProfileBinding>(), TrackerRemovePresenter.TrackerRemoveView {

    private lateinit var viewModel: TrackerRemovePresenter

    override fun layoutToInflate(): Int = R.layout.activity_tracker_domain

    /**
     * admin, nameServer and registrar also make their row visible when a value arrives; domain and
     * expireDate only set text.
     */
    override fun admin(admin: CharSequence) {
        bind.tvAdminEmail.text = admin
        bind.tvAdminEmail.visibility = View.VISIBLE
    }

    override fun domain(domain: String) {
        bind.tvDomainName.text = domain
    }

    override fun expireDate(date: String) {
        bind.tvExpiringDate.text = date
    }

    override fun finishActivity() {
        finish()
    }

    override fun loadToolbar() {
        initializeToolbar(bind.toolbarLayout.toolbar(), false)
    }

    override fun nameServer(server: CharSequence) {
        bind.tvNameServer.text = server
        bind.tvNameServer.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.trash_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unsubscribeAll()
    }

    /**
     * Swaps the whois row for the availability block. isInCart picks the title, the button label
     * and whether the check animation shows and plays. With false, the button reads add_to_cart
     * and a click calls addToCart. With true, it reads checkout and a click opens the new cart and
     * closes this screen.
     */
    override fun onDomainAvailable(isInCart: Boolean) {
        bind.rlWhoIs.visibility = View.GONE
        bind.llDomainAvailable.visibility = View.VISIBLE
        bind.avCheck.visibility = if (isInCart) View.VISIBLE else View.GONE
        bind.tvDomainAvailableTitle.text = getString(if (isInCart) R.string.domain_added_to_cart else R.string.domain_available)
        bind.btAddToCart.text = getString(if (isInCart) R.string.checkout else R.string.add_to_cart)

        if (isInCart) {
            bind.avCheck.playAnimation()
        }

        bind.btAddToCart.setOnClickListener(null)
        // The listener captures isInCart from this call, so a later call with the other value
        // installs a new listener with the matching action.
        bind.btAddToCart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!isInCart) {
                    viewModel.addToCart()
                } else {
                    startActivity(IntentFactory.intentForNewCart(this@TrackerDomainActivity))
                    finish()
                }
            }
        })
    }

    override fun onDomainDetails() {
        bind.llDetails.visibility = View.VISIBLE
        bind.llBottomContainer.visibility = View.VISIBLE
    }

    override fun onError(message: CharSequence) {
        bind.tvError.text = message
        bind.tvError.visibility = View.VISIBLE
    }

    override fun onGenericError(message: String?) {
        showErrorDialog(message)
    }

    override fun onGenericErrorRetryable(message: String?) {
        // No retry is offered on this screen
    }

    override fun onLoading(visible: Boolean) {
        // loadingLayout is nullable in the binding; when it is null, the call does nothing.
        bind.loadingLayout?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_remove) {
            showConfirmDialog()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun registeredUpdate(description: CharSequence) {
        bind.tvRegisteredDate.text = description
    }

    override fun registrar(registrar: CharSequence) {
        bind.tvRegistrar.text = registrar
        bind.tvRegistrar.visibility = View.VISIBLE
    }

    /**
     * The message embeds the presenter's domain. Only the remove button acts; cancel just closes
     * the dialog.
     */
    fun showConfirmDialog() {
        val builder = AlertDialog.Builder(this, R.style.CustomThemeDialog)
        builder.setTitle(getString(R.string.remove_domain))
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_delete_domain_from_tracker, viewModel.getDomain()))
        builder.setPositiveButton(getString(R.string.dialog_remove), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                viewModel.removeTracker()
            }
        })
        builder.setNegativeButton(getString(R.string.dialog_cancel), null)
        builder.show()
    }

    /**
     * Locked tints the avatar with the content color and shows a closed lock; unlocked uses the
     * main color and an open lock. SRC_ATOP keeps the icon's shape and replaces its color with the
     * tint.
     */
    override fun transferLocked(locked: Boolean, desc: CharSequence) {
        var icon: Drawable?
        if (locked) {
            bind.avatarImage.setColorFilter(ContextCompat.getColor(this, R.color.content), PorterDuff.Mode.SRC_ATOP)
            icon = ContextCompat.getDrawable(this, R.drawable.ic_lock_outline_black_18dp)
        } else {
            bind.avatarImage.setColorFilter(ContextCompat.getColor(this, R.color.main), PorterDuff.Mode.SRC_ATOP)
            icon = ContextCompat.getDrawable(this, R.drawable.ic_lock_open_black_18dp)
        }

        bind.tvTransferLocked.text = desc
        bind.avatarImage.setImageDrawable(icon)
        bind.rlTransferLock.visibility = View.VISIBLE
    }

    override fun doOnCreated(binding: ProfileBinding, savedInstanceState: Bundle?) {
        // On API 21 and up, the status bar is made transparent and layout flags let content draw
        // behind it. On 19 and 20, the translucent status flag gives a similar look. Older
        // versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        val caller = intent.getStringExtra("class_caller_id")
        viewModel = TrackerRemovePresenter(this, caller, this)
        bind.rlWhoIs.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(IntentFactory.intentForDomainWhois(this@TrackerDomainActivity, viewModel.getDomain()))
            }
        })

        bind.secondaryButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The text sent to the transfer screen is the domain plus a fixed auth-code
                // placeholder, not an actual code.
                val text = viewModel.getDomain() + ", *AUTH CODE*"
                startActivity(IntentFactory.intentForTransferToTorlelinWithDomains(this@TrackerDomainActivity, text))
            }
        })

        // Called last, after the presenter and listeners exist, since the callbacks it leads to
        // act on this screen.
        viewModel.populateDetails()
    }
}
