/*
 * Binds one registered domain in a selectable listing: cart buttons, lock icon and colour, 1-based
 * index, status text and register button. It also toggles the cart, updating the domain and
 * refreshing bindings. Every result is read from the domain's cart, lock, transfer and external
 * status fields and from the detailsHidden flag.
 */
package com.torlelin.viewmodel.items.listing

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.torlelin.R
import com.torlelin.manager.ViewUtils
import com.torlelin.model.RegisteredDomain
import com.torlelin.viewmodel.ApiViewModel

class CheckableItemViewModel(private val context: Context, private val position:Int, private var detailsHidden:Boolean,
                          private var selectable:Boolean, private val domain: RegisteredDomain): ApiViewModel() {

    fun getAddVisibility():Int{
        return if(domain.isInCart) View.GONE
        else View.VISIBLE
    }

    fun isSelectable():Boolean{
        return selectable
    }


    fun getDetailsVisibility():Int{
        return if(detailsHidden) View.VISIBLE
        else View.GONE
    }

    /**
     * Locked domains always use the content colour. Unlocked ones use warning while an account
     * transfer is pending, and main otherwise.
     */
    fun getLockColor():Int{
        if(hasPendingTransfer()){
            return if(domain.isTransferLocked == true) R.color.content
                   else R.color.warning
        }
        return if(domain.isTransferLocked == true) R.color.content
               else R.color.main
    }

    fun getRemoveVisibility():Int{
        return if(domain.isInCart) View.VISIBLE
        else View.GONE
    }

    fun getSummaryVisibility():Int{
        return if(detailsHidden) View.GONE
        else View.VISIBLE
    }

    fun getLockIcon():Drawable?{
        // No icon is shown for these three statuses, or when the lock state is null.
        if(domain.externalDomainStatus?.equals("tld_not_supported") == true ||
                domain.externalDomainStatus?.equals("pending") == true ||
                domain.externalDomainStatus?.equals("unregistered") == true){
            return null
        }

        else if(domain.isTransferLocked != null){
            return if(domain.isTransferLocked == true){
                ContextCompat.getDrawable(context, R.drawable.ic_lock_outline_black_18dp)
            } else{
                ContextCompat.getDrawable(context, R.drawable.ic_lock_open_black_18dp)
            }
        }
        else{
            return null
        }
    }

    fun getIndexLabel():String{
        // Position 0 shows "1".
        return (position + 1).toString()
    }

    fun getRegisterVisibility():Int{
        // Shown only for unregistered domains while detailsHidden is false.
        return if(domain.externalDomainStatus?.equals("unregistered") == true && !detailsHidden){
            View.VISIBLE
        } else{
            View.GONE
        }
    }

    fun getStatusText(): CharSequence {
        // A domain transfer job overrides any external status.
        if (domain.domainTransferJobId != null) {
            return context.getString(R.string.transferring)
        }

        // For "active" it shows the capitalized registrar name, or the unsupported label if the
        // name is missing. Other statuses use the domain's own text.
        return when(domain.externalDomainStatus){
            "active" -> domain.registrarName?.capitalize() ?: context.getString(R.string.unsupported)
            else -> domain.externalStatus(context)
        }
    }

    fun getDomainId(): CharSequence? {
        return domain.id
    }

    fun onToggleCart(view: View) {
        if(domain.isInCart){
            // If the cart helper reports failure, the flag stays as it is and no binding is
            // refreshed.
            if(!ViewUtils.removeFromCart(domain)) return
        } else{
            if(!ViewUtils.addToCart(domain)) return
        }

        // Flipped only after the helper succeeded.
        domain.isInCart = !domain.isInCart
        // Refresh the cart-dependent bindings
        notifyPropertyChanged(54)
        notifyPropertyChanged(5)
    }

    private fun hasPendingTransfer():Boolean{
        // Both the job id and the target email must be non-empty.
        return !TextUtils.isEmpty(domain.accountTransferJobId) && !TextUtils.isEmpty(domain.accountTransferToEmail)
    }
}
