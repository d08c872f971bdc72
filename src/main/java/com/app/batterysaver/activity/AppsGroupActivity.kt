/*
 * Lets the user pick installed apps for a named group and save that choice. On create, a
 * background task loads the installed apps, the activity waits for the result, sorts the list by
 * name and hands it to NotificationAdapter. It then observes the stored filter for the GroupName
 * extra, marks the saved packages as selected and moves them to the top. The Done button builds a
 * selection from the adapter and updates the existing group under its stored id, or inserts a new
 * group. A toolbar search view filters the adapter and restores the full list when the query is
 * cleared.
 */
package com.app.batterysaver.activity

import android.app.SearchManager
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.NotificationAdapter
import app.model.AppFilter
import app.info.AppCacheDBHelper
import app.info.AppInfo
import app.junk.JunkRepository

import com.app.batterysaver.R
import com.app.batterysaver.battery_module.BaseActivity

import java.lang.ref.WeakReference
import java.util.Collections

class AppsGroupActivity : BaseActivity(), SearchView.OnQueryTextListener {
    private var emptyView: TextView? = null
    private var recyclerView: RecyclerView? = null
    /**
     * This list is shared: it is sorted in place, its selected flags are rewritten by the filter
     * observer, and it is handed back to the adapter when the query is cleared.
     */
    private var apps: List<AppInfo?>? = null
    private var searchMenuItem: MenuItem? = null
    private var searchView: SearchView? = null
    private var adapter: NotificationAdapter? = null
    private var groupName: String? = null
    private var viewModel: JunkRepository? = null
    /**
     * The filter observer sets groupId and groupExists, and the Done button reads them to choose
     * between updating the group under this id and inserting a new one.
     */
    private var groupId = 0
    private var groupExists = false
    /**
     * Sorts in place with selected apps first, because comparing o2 to o1 reverses Boolean order
     * so true comes before false. Collections.sort is stable, so each half keeps its previous
     * order, such as alphabetical.
     */
    private fun sortSelectedFirst(list: List<AppInfo?>?) {
        if (list!!.isEmpty()) return
        Collections.sort<AppInfo?>(list, Comparator { o1: AppInfo?, o2: AppInfo? ->
            o2!!.selected.compareTo(o1!!.selected)
        })
    }

    /**
     * Sorts in place by appName with String.compareTo, which is case-sensitive, so "Zoo" sorts
     * before "apple".
     */
    private fun sortByName(list: List<AppInfo?>?) {
        if (list!!.isEmpty()) return
        Collections.sort<AppInfo?>(list, Comparator { o1: AppInfo?, o2: AppInfo? -> o1!!.appName.compareTo(o2!!.appName) })
    }

    /**
     * Back first collapses an expanded search view and only leaves the screen once search is
     * iconified or was never created.
     */
    override fun onBackPressed() {
        if (searchView != null) {
            if (!searchView!!.isIconified()) {
                searchView!!.setIconified(true)
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apps_group)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setTitle(getResources().getString(R.string.add_apps_group))
        toolbar.setTitleTextColor(getResources().getColor(R.color.deep_white))
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)

        emptyView = findViewById<TextView>(R.id.no_apps)
        recyclerView = findViewById<RecyclerView?>(R.id.recycleView)
        recyclerView!!.setLayoutManager(LinearLayoutManager(this))

        // The adapter and the stored filter lookup both use this name, and the lookup asserts it
        // is non-null, so the GroupName extra must be present.
        groupName = getIntent().getStringExtra("GroupName")
        // get() waits for the background load to finish, so apps is filled before it is sorted and
        // given to the adapter.
        apps = LoadAppsTask(this).execute().get()
        // Sorting by name first means the later stable selected-first sort keeps names
        // alphabetical within the selected and unselected groups.
        sortByName(apps)
        adapter = NotificationAdapter(this, apps, groupName)
        recyclerView?.setAdapter(adapter)

        viewModel = JunkRepository(this)
        // The observer runs on every emission of the stored filter. A null emission leaves
        // groupExists and groupId unchanged, which at the start means false and 0, so Done would
        // insert.
        viewModel!!.getGroupFilter(groupName!!)!!.observe(this, Observer { filter: AppFilter? ->
            if (filter != null) {
                // This name match decides whether Done updates the group or inserts a new one.
                groupExists = groupName.equals(filter.getGroupName())
                groupId = filter.getGroupId()
                adapter?.setSelection(filter.getSelectedPackages())
                val list = filter.getSelectedPackages()!!

                // Populate apps based on what is saved so that saved apps
                // preferences are shown at the very first

                for (info in apps!!) {
                    if (info == null) continue
                    // Every non-null app is reset here, so an app dropped from the saved list
                    // becomes unselected again.
                    info.selected = list.contains(info.packageName)
                }
                sortSelectedFirst(apps)
                adapter?.setItems(apps)
            }
        })

        findViewById<LinearLayout>(R.id.btn_done).setOnClickListener(View.OnClickListener { view: View? ->
            val filter = adapter!!.buildSelection()
            val list = filter.getSelectedPackages()
            // An empty selection only shows a toast and keeps the screen open; otherwise the group
            // is saved and the activity finishes.
            if (list!!.size > 0) {
                if (groupExists) {
                    // The observed id is copied onto the freshly built filter so that updateGroup
                    // targets the stored group.
                    filter.setGroupId(groupId)
                    viewModel!!.updateGroup(filter)
                } else {
                    viewModel!!.insertGroup(filter)
                }
                finish()
            } else {
                showToast("Please select apps")
            }
        })
        findViewById<LinearLayout>(R.id.adsbanner).addView(createBannerView())
    }

    fun getEmptyView(): TextView? {
        return emptyView
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerView
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = getMenuInflater()
        inflater.inflate(R.menu.sleepingappsmenu, menu)

        searchMenuItem = menu.findItem(R.id.action_search)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // The searchView reference kept here is the one onBackPressed checks.
        searchView = searchMenuItem?.getActionView() as SearchView
        // setPadding takes pixels, so this adds a 16-pixel left inset.
        searchView!!.setPadding(16, 0, 0, 0)
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()))
        searchView?.setOnQueryTextListener(this)
        // Consume the Enter key release so it doesn't trigger a long press
        searchView?.setOnKeyListener(View.OnKeyListener { v: View?, keyCode: Int, event: KeyEvent? ->
            if (event!!.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                v!!.cancelLongPress()
                return@OnKeyListener true
            }
            false
        })

        // Close button clears the query and collapses the search view
        searchView?.findViewById<ImageView>(R.id.search_close_btn)?.setOnClickListener {
            searchView?.setQuery("", false)
            searchView?.onActionViewCollapsed()
            searchMenuItem?.collapseActionView()
        }

        // Both callbacks return true, so the search item expands and collapses normally with no
        // extra work.
        searchMenuItem?.setOnActionExpandListener(SearchExpandListener())

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow goes through onBackPressed, so it also collapses an open search
        // first.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // An empty query hides the keyboard and the empty-state text, shows the list and restores
        // the full apps list in its current order. Any other text goes to the adapter's filter.
        // newText is asserted non-null.
        if (newText!!.length == 0) {
            hideKeyboard(this)
            emptyView?.setVisibility(View.GONE)
            recyclerView!!.setVisibility(View.VISIBLE)
            adapter?.setItems(apps)
        } else {
            adapter?.getFilter()?.filter(newText)
        }

        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting runs the same filter as typing, and returning true marks the submit as
        // handled.
        adapter?.getFilter()?.filter(query)

        return true
    }

    private class SearchExpandListener : MenuItem.OnActionExpandListener {
        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
            return true
        }

        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
            return true
        }
    }

    /**
     * Loads the installed apps from AppCacheDBHelper off the main thread. The task holds the
     * activity only through a WeakReference and asserts that getInstance returns non-null.
     */
    private class LoadAppsTask internal constructor(activity: AppsGroupActivity) : AsyncTask<Void?, Void?, List<AppInfo?>?>() {
        private val activityRef: WeakReference<AppsGroupActivity?>

        init {
            activityRef = WeakReference<AppsGroupActivity?>(activity)
        }

        override fun doInBackground(vararg voids: Void?): MutableList<AppInfo?>? {
            return AppCacheDBHelper.getInstance(activityRef.get())!!.getInstalledApps()
        }
    }
}
