/*
 * Binds a checkable preference row on the profile screen and turns its checked changes into view
 * actions. bindTo sets the title and hint texts only for the dormitory rooms and shared bathrooms
 * model. It then copies the model's enabled flag into the checkable view and subscribes to that
 * view's changes. The subscription is kept in a field, so the next bind can dispose it before
 * subscribing again.
 */
package com.calbelor.feature.profile.main.item.preference

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cyvatix.common.navigation.getString
import com.calbelor.R
import com.calbelor.feature.profile.main.ProfileItemModel
import com.calbelor.feature.profile.main.ProfileMvpView
import com.calbelor.ui.view.CheckableTextView
import com.calbelor.ui.view.recycler.ItemView
import com.jakewharton.rxrelay2.Relay
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class ProfileCheckablePreferenceItemView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), ItemView<ProfileItemModel.CheckablePreferenceItemModel> {

    /**
     * Must be assigned before the checkable view emits a change, or the relay access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewActions: Relay<ProfileMvpView.ViewAction>

    /**
     * Starts as EmptyDisposable, so the first bind can call dispose on it without a null check.
     */
    private var checkedChangesDisposable: Disposable = EmptyDisposable.INSTANCE

    override fun bindTo(model: ProfileItemModel.CheckablePreferenceItemModel) {
        if (model is ProfileItemModel.CheckablePreferenceItemModel.ShowDormitoryRoomsAndSharedBathroomsItemModel) {
            findViewById<CheckableTextView>(R.id.preferenceView).setText(
                getString(R.string.hl_show_dormitory_rooms_and_shared_bathrooms_title))
            findViewById<TextView>(R.id.preferenceHintView).text =
                getString(R.string.hl_show_dormitory_rooms_and_shared_bathrooms_summary)
        }

        // Disposing first stops a recycled row from still reporting clicks for the model it showed
        // before.
        checkedChangesDisposable.dispose()
        findViewById<CheckableTextView>(R.id.preferenceView).isChecked = model.isEnabled
        // Each emission sends an action carrying the model captured at this bind, whatever checked
        // value was emitted. Errors are only logged as warnings.
        checkedChangesDisposable = findViewById<CheckableTextView>(R.id.preferenceView).checkedChanges()
            .subscribeBy(
                onError = Timber::w,
                onNext = { viewActions.accept(ProfileMvpView.ViewAction.OnCheckablePreferenceItemClicked(model)) }
            )
    }

    override fun bindTo(model: ProfileItemModel.CheckablePreferenceItemModel, payloads: List<Any>) {
        super.bindTo(model, payloads)
    }
}
