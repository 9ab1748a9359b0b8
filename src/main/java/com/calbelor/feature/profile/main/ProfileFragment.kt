/*
 * Shows the profile screen as a list of items and relays the user's actions to a presenter. The
 * presenter comes from a Dagger component kept across configuration changes, built from
 * dependencies that must be set, directly or through restoreStateFromSnapshot, before
 * createPresenter first needs it. Each new view model replaces the adapter's items, and a DiffUtil
 * pass turns the change into item notifications. Actions from the list and from the restart dialog
 * both go through the one relay that viewActions exposes.
 */
package com.calbelor.feature.profile.main

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cyvatix.common.mvp.MvpPresenter
import cyvatix.common.ui.util.nonConfigurationInstance

import com.calbelor.R
import com.calbelor.feature.profile.di.DaggerProfileFeatureComponent
import com.calbelor.feature.profile.di.ProfileFeatureComponent
import com.calbelor.feature.profile.di.ProfileFeatureDependencies
import com.calbelor.feature.profile.main.ProfileMvpView.ProfileViewModel
import com.calbelor.feature.profile.main.ProfileMvpView.ViewAction
import com.calbelor.ui.Dialogs
import com.calbelor.ui.dialog.OnDismissDialogListener
import com.calbelor.ui.dialog.TwoButtonDialogContent
import com.calbelor.ui.dialog.TwoButtonDialogFactory
import com.calbelor.ui.fragment.AlertDialogFragment
import com.calbelor.ui.fragment.BaseMvpFragment
import com.calbelor.utils.GooglePlayPage
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

internal class ProfileFragment : BaseMvpFragment(), ProfileMvpView {

    lateinit var dependencies: ProfileFeatureDependencies

    /**
     * The factory lambda reads dependencies, so that property has to be set before the component
     * is first built.
     */
    private val component: ProfileFeatureComponent by nonConfigurationInstance {
        DaggerProfileFeatureComponent.factory().create(dependencies)
    }

    /**
     * A PublishRelay keeps no history, so actions emitted while nothing is subscribed are lost.
     */
    private val viewActions: PublishRelay<ViewAction> = PublishRelay.create()

    private val profileAdapter = ProfileAdapter(viewActions)

    override fun getLayoutId(): Int = R.layout.hl_fragment_profile

    override fun createPresenter(): MvpPresenter<*> {
        return component.profilePresenter()
    }

    override fun bindTo(viewModel: ProfileViewModel) {
        // The old list is captured before the new one is assigned, since the diff has to compare
        // both.
        val oldItems = profileAdapter.items
        val newItems = profileAdapter.apply {
            items = viewModel.items
        }.items

        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size

            // Items count as the same by class alone: if [Space, Action] becomes [Space, Action']
            // with Action' not equal to Action, position 1 is matched and then reported as
            // changed, not removed and inserted.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition]::class == newItems[newItemPosition]::class

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldItems[oldItemPosition] == newItems[newItemPosition]

        }).dispatchUpdatesTo(profileAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = profileAdapter
        }
    }

    override fun sendFeedbackEmail(intent: Intent) {
        startActivity(intent)
    }

    override fun showSearchPrefsChangedNotification() {
        val context = requireActivity()

        // Only this listener sends OnRestartSearchRequested; the other listener passed to the
        // content carries no action.
        val onDismissListener = OnDismissDialogListener(
            { viewActions.accept(ViewAction.OnRestartSearchRequested) }
        )
        val onCancelListener = OnDismissDialogListener()
        val content = TwoButtonDialogContent(
            R.string.hl_restart_search,
            R.string.hl_restart_search_after_prefs_changes,
            R.string.hl_later,
            R.string.hl_restart,
            onCancelListener,
            onDismissListener
        )
        val dialog = TwoButtonDialogFactory(context).createDialog(content)
        // The listeners are made before the dialog exists, so they are given it only now.
        onCancelListener.setDialog(dialog)
        onDismissListener.setDialog(dialog)
        Dialogs.show(
            AlertDialogFragment.create(dialog, onCancelListener = null),
            context.supportFragmentManager,
            "RESTART_SEARCH_DIALOG_TAG"
        )
    }

    override fun toGooglePlay() {
        val context = requireContext()
        // Opens the store page for this app's own package.
        GooglePlayPage.open(context, context.packageName)
    }

    override fun viewActions(): Observable<ViewAction> {
        return viewActions
    }

    /**
     * The tab's back stack rebuilds this fragment as a new instance: the snapshot hands it the
     * dependencies that the component is built from.
     */
    override fun takeSnapshot(): Any = dependencies

    override fun restoreStateFromSnapshot(snapshot: Any) {
        dependencies = snapshot as ProfileFeatureDependencies
    }
}
