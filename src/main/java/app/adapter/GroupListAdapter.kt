/*
 * Feeds a RecyclerView of app groups and, unless the app is ad-free, adds an extra entry at
 * position 2 whose slot shows a native ad instead of a group card. The constructor inserts that
 * entry into the supplied list. getItemViewType tags position 2 as the ad type. onBindViewHolder
 * either fills the card or swaps in the ad view built by the hosting activity. Card and delete
 * taps go back through GroupClickListener with the bound position.
 */
package app.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.app.batterysaver.R
import com.app.batterysaver.activity.CreateGroupActivity
import app.model.AppFilter
import app.settings.AppSettings

class GroupListAdapter(private val activity: Activity, groupList: List<AppFilter?>?,
                       private val clickListener: GroupClickListener) : RecyclerView.Adapter<GroupListAdapter.GroupViewHolder>() {

    /**
     * A cast, not a copy, so the caller's list also gains the demo entry; a null or non-ArrayList
     * argument makes this cast throw.
     */
    private var groupList: ArrayList<AppFilter?>? = groupList as ArrayList<AppFilter?>

    init {
        insertDemoGroup(this.groupList!!)
    }

    // Reserves position 2 for the native ad slot when ads are shown
    private fun insertDemoGroup(groupList: ArrayList<AppFilter?>) {

        if(!AppSettings.isAdFree(activity)) {
            // The range is fixed from the starting size, so the entry is added only if the list
            // began with three or more items: 5 groups become 6 with the demo at index 2, while 2
            // groups stay as they are.
            for (i in 0 until groupList.size) {
                if (i == 2) {
                    groupList.add(i, createDemoGroup())
                }
            }
        }
    }

    /**
     * Never drawn as a group row, because its position is reported as the ad view type.
     */
    private fun createDemoGroup(): AppFilter {
        val appFilter = AppFilter()
        appFilter.name = "demo"
        appFilter.packages?.add("demo")
        return appFilter
    }

    override fun getItemCount(): Int {
        return groupList?.size!!
    }

    /**
     * 0 marks the ad slot and 1 a group card; both share one inflated layout.
     */
    private val normalViewType = 1
    private val specialViewType = 0

    override fun getItemViewType(position: Int): Int {
        return if(!AppSettings.isAdFree(activity)) {
            if (position == 2) {
                specialViewType
            } else {
                normalViewType
            }
        }else{
            normalViewType
        }
    }

    fun getGroup(position: Int): AppFilter {
        return groupList?.get(position)!!
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val viewType = holder.itemViewType
        if (viewType == normalViewType) {
            val entry = getGroup(position)

            holder.cardView.visibility = View.VISIBLE
            holder.adsContainer.visibility = View.GONE
            holder.nameView.text = entry.name
            // Row 0 gets no click handler, and the old listener is cleared because holders are
            // recycled; the handler keeps the position as it was at bind time.
            if (position != 0) holder.cardView.setOnClickListener { v: View? ->
                clickListener.onItemClick(
                    v,
                    position
                )
            } else holder.cardView.setOnClickListener(null)

            val group = entry.name
            val noti = activity.getString(R.string.all_notification)
            val social = activity.getString(R.string.social_media)
            val emails = activity.getString(R.string.emails)
            val shopping = activity.getString(R.string.shopping)

            // Delete is hidden first and shown again only for user groups, so a recycled holder
            // does not keep it.
            holder.deleteView.visibility = View.GONE
            // Built-in groups are matched by comparing the name with localized strings; any other
            // name counts as a user group and gets the delete icon, which reports through
            // onArrowClick.
            if (group == noti) {
                holder.iconView.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_all_noti))
            } else if (group == social) {
                holder.arrowView.visibility = View.VISIBLE
                holder.iconView.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_social))
            } else if (group == emails) {
                holder.arrowView.visibility = View.VISIBLE
                holder.iconView.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_mail))
            } else if (group == shopping) {
                holder.arrowView.visibility = View.VISIBLE
                holder.iconView.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_shopping))
            } else {
                holder.arrowView.visibility = View.INVISIBLE
                holder.deleteView.visibility = View.VISIBLE
                holder.deleteView.setOnClickListener { v: View? ->
                    clickListener.onArrowClick(
                        v,
                        position
                    )
                }
                holder.iconView.setImageDrawable(activity.resources.getDrawable(R.drawable.ic_custom_group))
            }

            val group_apps = entry.packages
            if (group_apps != null && group_apps.size > 0) {
                // Counts below ten are zero-padded: 7 packages show as 07 Apps, 12 as 12 Apps, and
                // an empty or null set as 0 Apps.
                if (group_apps.size >= 10) {
                    holder.countView.text = group_apps.size.toString() + " Apps"
                } else {
                    holder.countView.text = "0" + group_apps.size + " Apps"
                }
            } else {
                holder.countView.text = "0 Apps"
            }
        } else if (viewType == specialViewType) {
            // Emptying the container before adding keeps a recycled holder from stacking two ad
            // views; the cast requires the host activity to be CreateGroupActivity.
            if(!AppSettings.isAdFree(activity)) {
                holder.cardView.visibility = View.GONE
                holder.adsContainer.visibility = View.VISIBLE
                holder.adsContainer.removeAllViews()
                holder.adsContainer.addView(
                    (activity as CreateGroupActivity).createNativeAdView()
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        return GroupViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.adapter_create_group, null)
        )
    }

    /**
     * Every holder carries both the group card and the ad container, and bind toggles which one is
     * visible.
     */
    class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        val adsContainer: LinearLayout = itemView.findViewById(R.id.adsNative)
        val cardView: CardView = itemView.findViewById(R.id.cv)
        val iconView: ImageView = itemView.findViewById(R.id.iv)
        val deleteView: ImageView = itemView.findViewById(R.id.ivDelete)
        val arrowView: ImageView = itemView.findViewById(R.id.ivArrow)
        val nameView: TextView = itemView.findViewById(R.id.tvName)
        val countView: TextView = itemView.findViewById(R.id.count)
    }

    interface GroupClickListener {
        fun onItemClick(v: View?, position: Int)
        fun onArrowClick(v: View?, position: Int)
    }


}
