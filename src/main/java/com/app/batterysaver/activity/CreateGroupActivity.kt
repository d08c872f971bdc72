/*
 * Lists the saved app groups and lets the user open, delete or create one. It observes every group
 * from JunkRepository and builds a new GroupListAdapter on each emission, with this activity as
 * the click listener. Tapping a row opens AppsGroupActivity for that group's name and then shows a
 * full-screen ad, while the arrow deletes the group. The floating button asks for a new name in a
 * bottom sheet and opens AppsGroupActivity with it. Nothing is stored here; a new group is
 * inserted only when Done is pressed on that screen.
 */
package com.app.batterysaver.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter.GroupListAdapter
import app.model.AppFilter
import app.junk.JunkRepository

import com.app.batterysaver.R
import com.app.batterysaver.battery_module.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton

class CreateGroupActivity : BaseActivity(), GroupListAdapter.GroupClickListener {
    private var recyclerView: RecyclerView? = null
    private var viewModel: JunkRepository? = null
    private var adapter: GroupListAdapter? = null

    /**
     * The bottom sheet asks for a group name. A non-empty name opens AppsGroupActivity with it as
     * the GroupName extra and closes the sheet; an empty name only puts focus back on the field.
     */
    private fun showCreateGroupDialog() {
        val mBottomSheetDialog = BottomSheetDialog(this,R.style.BottomSheetDialogThemeNoFloating)
        val view = getLayoutInflater().inflate(R.layout.custom_group_prompt,null)
        mBottomSheetDialog.setContentView(view)
        // The rounded background is applied on show, once the sheet's design_bottom_sheet
        // container can be found; that container is asserted non-null.
        mBottomSheetDialog.setOnShowListener(DialogInterface.OnShowListener { dialog: DialogInterface? ->
            val d = dialog as BottomSheetDialog
            val bottomSheetInternal = d.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            bottomSheetInternal!!.setBackgroundResource(R.drawable.bottom_sheet_bkg)
        })
        val et = view.findViewById<EditText>(R.id.et)
        val cancel = view.findViewById<Button?>(R.id.cancel)
        val okay = view.findViewById<Button>(R.id.okay)
        okay.setOnClickListener(View.OnClickListener { v: View? ->
            if (et.text.length > 0) {
                startActivity(
                    Intent(
                        this@CreateGroupActivity,
                        AppsGroupActivity::class.java
                    ).putExtra("GroupName", et.getText().toString())
                )
            } else {
                et.requestFocus()
                // Returning here skips the dismiss below, so the sheet stays open for another try.
                return@OnClickListener
            }
            mBottomSheetDialog.dismiss()
        })
        cancel!!.setOnClickListener(View.OnClickListener { v: View? -> mBottomSheetDialog.dismiss() })
        mBottomSheetDialog.show()
    }

    override fun onItemClick(v: View?, position: Int) {
        // The group comes from the current adapter at this position; if it is missing, the
        // GroupName extra is null.
        startActivity(
            Intent(
                this@CreateGroupActivity,
                AppsGroupActivity::class.java
            ).putExtra(
                "GroupName",
                adapter?.getGroup(position)?.getGroupName()
            )
        )

        showFullAds()
    }

    override fun onArrowClick(v: View?, position: Int) {
        // Deleting does not touch the list directly; changes to the stored groups reach the screen
        // only through the groups observer, which builds a new adapter.
        adapter?.getGroup(position)?.let { viewModel?.deleteFilter(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_group)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setTitle(getResources().getString(R.string.edit_create_group))
        toolbar.setTitleTextColor(getResources().getColor(R.color.deep_white))
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)

        recyclerView = findViewById<RecyclerView?>(R.id.recycleView)

        recyclerView!!.setLayoutManager(LinearLayoutManager(this))

        // The floating button only opens the name prompt and does not store anything itself.
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(View.OnClickListener { view: View? -> showCreateGroupDialog() })

        viewModel = JunkRepository(this)
        findViewById<LinearLayout>(R.id.adsbanner).addView(createBannerView())
        // Each emission replaces the adapter, so clicks read positions from the latest list.
        viewModel!!.getGroups()!!.observe(this, Observer { filters: MutableList<AppFilter?>? ->
            if (filters != null) {
                println("CreateGroupActivity.onChanged " + filters.size)
                // This activity is passed both as the context and as the click listener for
                // onItemClick and onArrowClick.
                adapter = GroupListAdapter(this, filters, this)
                recyclerView?.setAdapter(adapter)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like Back, and the item still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
