/*
 * Drives the sub-account screens under Robolectric and checks each change both on screen and in
 * the server's sub_account/list answer. Every test first opens the account manager through the
 * account tab. It then finds rows by the account name they display and clicks buttons inside those
 * rows. A click only records an intent on the launching activity's shadow, so the helpers read
 * that intent afterwards and build the next activity from it. The reset-password and add tests end
 * by signing in with the new password.
 */
package com.dravoro.partner.account

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravoro.partner.AppTestSupport
import com.dravoro.partner.R
import com.dravoro.partner.activity.AccountAddEditActivity
import com.dravoro.partner.activity.AccountManagerActivity
import com.dravoro.partner.activity.ResetPasswordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The very tall screen qualifier matters because row() only looks at the RecyclerView's attached
 * children. Rows that are laid out off screen would not be found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SubAccountsTest {

    /**
     * Resets the app's shared singletons after every test so that state from one test does not
     * reach the next.
     */
    @After
    fun tearDown() = AppTestSupport.resetSingletons()

    /** The account tab's sub-account row opens the manager, which lists the seeded sub-accounts. */
    private fun openManager(): Pair<AccountManagerActivity, String> {
        // The token returned with the tab is kept for direct api calls, which read the server-side
        // state independently of the screens.
        val (main, tab, token) = openAccountTab()
        tab.requireViewById<View>(R.id.rl_child_account_layout).performClick()
        // The click only records the start intent, so the main looper is idled before that intent
        // is read.
        AppTestSupport.idleMain()
        // nextStartedActivity consumes the recorded intent, and setup() takes the manager through
        // create, start and resume.
        val manager = Robolectric.buildActivity(AccountManagerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The list fills asynchronously, so this waits for the seeded "frontdesk" row, which every
        // test here acts on.
        AppTestSupport.waitFor("sub-accounts") { row(manager, "frontdesk") != null }
        return manager to token
    }

    private fun row(activity: Activity, name: String): View? {
        // Only children that are currently attached are scanned.
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        // Matches the tv_email text exactly. Depending on the account, the shown name is a
        // username, an email or a phone number. The result is null when no row shows the name,
        // which the tests use to detect a deletion.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_email)?.text?.toString() == name }
    }

    /**
     * Returns the status label of the named row, or null when the row is absent.
     */
    private fun status(activity: Activity, name: String) = row(activity, name)?.requireViewById<TextView>(R.id.tv_status_value)?.text?.toString()

    private fun click(activity: Activity, name: String, button: Int) {
        // The !! makes a missing row fail the test at once. idleMain then runs whatever work the
        // click queued.
        row(activity, name)!!.requireViewById<View>(button).performClick()
        AppTestSupport.idleMain()
    }

    /**
     * Reads the account list straight from the server, in the server's order; the deletion check
     * compares that order exactly.
     */
    private fun subAccounts(token: String) =
        api(token, "sub_account/list")["result"].asJsonObject["account_list"].asJsonArray.map { it.asJsonObject }

    @Test
    fun managerLocksUnlocksDeletesAndResendsActivation() {
        val (manager, token) = openManager()
        // The three seeded accounts start in three different states.
        assertEquals("Active", status(manager, "frontdesk"))
        assertEquals("Not activated", status(manager, "ops@harbourview.test"))
        assertEquals("Locked", status(manager, "852-69876543"))

        // tv_left toggles the lock. The first wait shows it locking an active account, and the
        // second shows it unlocking a locked one.
        click(manager, "frontdesk", R.id.tv_left)
        AppTestSupport.waitFor("locked") { status(manager, "frontdesk") == "Locked" }
        click(manager, "852-69876543", R.id.tv_left)
        AppTestSupport.waitFor("unlocked") { status(manager, "852-69876543") == "Active" }
        // A locked account's right button deletes it, at once.
        click(manager, "frontdesk", R.id.tv_right)
        AppTestSupport.waitFor("deleted") { row(manager, "frontdesk") == null }
        // Checking the server list, and not only the screen, proves the deletion was stored. The
        // two remaining accounts keep their order.
        assertEquals(listOf("ops@harbourview.test", "852-69876543"), subAccounts(token).map { it["account_name"].asString })

        // For an account that is not yet activated, this button resends the activation instead of
        // opening the reset screen, and the toast confirms it.
        click(manager, "ops@harbourview.test", R.id.tv_reset_password)
        AppTestSupport.waitFor("activation sent") { ShadowToast.getLatestToast() != null }
        // The toast's view is read as a TextView and its text compared.
        assertEquals("Activation sent", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }

    @Test
    fun managerShowsPermissionsAndResetsPassword() {
        val (manager, _) = openManager()
        click(manager, "frontdesk", R.id.tv_check_permission)
        // The wait checks for rv_permission and not just for any dialog, because some other dialog
        // may be the latest one.
        AppTestSupport.waitFor("permission dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_permission) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // Idling lets the permission RecyclerView bind its rows before they are counted.
        AppTestSupport.idleMain()
        assertEquals("frontdesk", dialog.requireViewById<TextView>(R.id.tv_account_name).text.toString())
        val permissions = dialog.requireViewById<RecyclerView>(R.id.rv_permission)
        // Each row shows a group name in text1 and that group's permissions in text2. Every
        // permission in text2 ends with a newline, so "frontdesk" yields two groups, and the first
        // has two lines.
        assertEquals(
            listOf("Redemptions" to "View redemptions\nRedeem vouchers\n", "Restaurant reservations" to "Manage reservations\n"),
            (0 until permissions.childCount).map { permissions.getChildAt(it) }.map {
                it.requireViewById<TextView>(android.R.id.text1).text.toString() to it.requireViewById<TextView>(android.R.id.text2).text.toString()
            })
        dialog.dismiss()

        // For an active account, the same button opens ResetPasswordActivity. The account is
        // identified by the account_guid extra.
        click(manager, "frontdesk", R.id.tv_reset_password)
        val intent = shadowOf(manager).nextStartedActivity
        assertEquals("7d2f8e6a-5002", intent.getStringExtra("account_guid"))
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, intent).setup().get()
        assertEquals("frontdesk", reset.requireViewById<TextView>(R.id.tv_username).text.toString())
        reset.requireViewById<EditText>(R.id.met_new_password).setText("Fresh#2026")
        reset.requireViewById<EditText>(R.id.met_confirm_password).setText("Fresh#2026")
        reset.requireViewById<View>(R.id.btn_submit).performClick()
        // Success is detected by the reset screen finishing.
        AppTestSupport.waitFor("reset") { reset.isFinishing }
        // The new password now signs the sub-account in.
        AppTestSupport.loginAs("frontdesk", "Fresh#2026")
    }

    /**
     * Runs the given click and requires that the manager started the add/edit screen for a result
     * with REQUEST_CODE_ADD_EDIT. The intent is returned with the screen, so a test can later hand
     * the result back through receiveResult.
     */
    private fun openAddEdit(manager: AccountManagerActivity, open: () -> Unit): Pair<AccountAddEditActivity, Intent> {
        open()
        val started = shadowOf(manager).nextStartedActivityForResult
        assertEquals(AccountAddEditActivity.REQUEST_CODE_ADD_EDIT, started.requestCode)
        val screen = Robolectric.buildActivity(AccountAddEditActivity::class.java, started.intent).setup().get()
        // The permission tree loads asynchronously, and "View bookings" appearing marks it as
        // ready.
        AppTestSupport.waitFor("permission tree") { findText(screen, "View bookings") != null }
        return screen to started.intent
    }

    private fun findText(activity: Activity, text: String): View? {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches a case-insensitive substring, so the first view in
        // traversal order whose text contains the words wins.
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull()
    }

    private fun clickText(activity: Activity, text: String) {
        // A missing text fails the test through !!.
        findText(activity, text)!!.performClick()
        AppTestSupport.idleMain()
    }

    /**
     * first() throws if no account has the name. The result is the permission codes in the order
     * the server lists them.
     */
    private fun permissionCodes(token: String, name: String) = subAccounts(token).first { it["account_name"].asString == name }
        .getAsJsonArray("permissions").map { it.asJsonObject["permission_code"].asString }

    @Test
    fun addCreatesAUserNameAccountOnceTheFieldsPassTheChecks() {
        val (manager, token) = openManager()
        // The add entry of the manager opens the add/edit screen in add mode.
        val (screen, request) = openAddEdit(manager) { manager.requireViewById<View>(R.id.tv_add_child_account_layout).performClick() }
        // The channel picker offers account types. Choosing "Username" swaps in the username
        // fields, so the test waits for met_username to exist.
        screen.requireViewById<View>(R.id.tv_channel).performClick()
        clickInDialog("Username")
        AppTestSupport.waitFor("user-name fields") { screen.findViewById<View>(R.id.met_username) != null }
        screen.requireViewById<EditText>(R.id.met_username).setText("cashier_1")
        screen.requireViewById<EditText>(R.id.met_password).setText("Cash#26")
        screen.requireViewById<EditText>(R.id.met_comfirm_password).setText("Cash#26")
        // Checks a single permission. The server later reports it as PRM_REDEEM_LIST.
        clickText(screen, "View redemptions")
        // Counts the dialogs shown so far, so the test can prove that the refused saves open none.
        val dialogsBefore = ShadowDialog.getShownDialogs().size

        clickText(screen, "Save")
        // The 7-character "Cash#26" is refused, with the error set on the password field.
        assertEquals("The password must have at least 8 characters", screen.requireViewById<EditText>(R.id.met_password).error)
        screen.requireViewById<EditText>(R.id.met_password).setText("Cashier#2026")
        // A password that is long enough but does not match the confirmation puts the error on the
        // confirm field instead.
        screen.requireViewById<EditText>(R.id.met_comfirm_password).setText("Cashier#2025")
        clickText(screen, "Save")
        assertNotNull(screen.requireViewById<EditText>(R.id.met_comfirm_password).error)
        assertEquals("a mismatch is refused before anything is asked or sent", dialogsBefore, ShadowDialog.getShownDialogs().size)

        screen.requireViewById<EditText>(R.id.met_comfirm_password).setText("Cashier#2026")
        // A valid form asks for confirmation in a dialog, and confirmDialog accepts it.
        clickText(screen, "Save")
        confirmDialog()
        AppTestSupport.waitFor("created") { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(listOf("PRM_REDEEM_LIST"), permissionCodes(token, "cashier_1"))
        // Robolectric does not deliver activity results by itself. Handing RESULT_OK to the
        // manager makes it reload, and the new row then appears.
        shadowOf(manager).receiveResult(request, Activity.RESULT_OK, null)
        AppTestSupport.waitFor("listed") { row(manager, "cashier_1") != null }
        // Four of the merchant's five sub-accounts: no more can be added.
        assertEquals(View.GONE, manager.requireViewById<View>(R.id.tv_add_child_account_layout).visibility)
        val limit = manager.requireViewById<TextView>(R.id.tv_not_add_child)
        assertEquals(View.VISIBLE, limit.visibility)
        assertEquals("The sub-account limit has been reached", limit.text.toString())
        // The new account signs in with its password.
        AppTestSupport.loginAs("cashier_1", "Cashier#2026")
    }

    @Test
    fun editUpdatesTheCheckedPermissions() {
        val (manager, token) = openManager()
        // On an active row the right button opens editing, while on a locked row it deletes.
        val (screen) = openAddEdit(manager) { click(manager, "frontdesk", R.id.tv_right) }
        // Clicking a checked permission unchecks it. "frontdesk" starts with two redemption
        // permissions plus Manage reservations. Dropping Manage reservations and adding View
        // bookings leaves the three codes asserted below.
        clickText(screen, "Manage reservations")
        clickText(screen, "View bookings")
        clickText(screen, "Save")
        confirmDialog()
        AppTestSupport.waitFor("updated") { screen.isFinishing }
        assertEquals(setOf("PRM_BOOKING_LIST", "PRM_REDEEM_LIST", "PRM_REDEEM_ACTION"), permissionCodes(token, "frontdesk").toSet())
    }
}
