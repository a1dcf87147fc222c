/*
 * Shows area groups as an expandable list, with each group split into rows of up to three areas,
 * and lets the user pick an area to hand back to the delegate. createContentView builds GroupItem,
 * ChildListItem and AreaItem objects from the host activity's data source, which onAttach assigns.
 * It then fills the adapter and restores earlier picks by selecting them and expanding their
 * groups. Tapping an area's text calls selectArea or deselectArea, which flip AreaItem.selected,
 * keep the selectedAreas field in step, refresh the adapter and update the confirm controls.
 * Confirm and cancel both finish the fragment.
 */
package kr.co.valratec.activity.estimationrequest.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kr.co.valratec.R;
import kr.co.valratec.activity.ValratecBaseFragment;
import kr.co.valratec.activity.estimationrequest.dto.SelectedArea;
import kr.co.valratec.model.vo.impl.AreaListItemVO;
import kr.co.valratec.widget.listview.AnimatedExpandableListView;
import kr.co.valratec.widget.titlebar.ValratecTitleBar;

/**
 * 지역을 선택하는 Fragment입니다.
 */
public class SelectAreaFragment extends ValratecBaseFragment {

    /**
     * One selectable area; selected is set and cleared only by selectArea and deselectArea, and
     * getRealChildView copies it into the text's selected state.
     */
    public static class AreaItem {
        public int areaId;
        public String areaName;
        public boolean selected;
    }

    public static class ChildListItem {
        /**
         * Holds one list row of one to three areas, since the grouping loop adds a row only after
         * it holds an area and fills at most three; COUNT only sets the initial capacity.
         */
        public static final int COUNT = 3;
        public final ArrayList<AreaItem> areas = new ArrayList<AreaItem>(ChildListItem.COUNT);
    }

    /**
     * Holds a top-level group, whose children are its rows in the order of the source array.
     */
    public static class GroupItem {
        public String groupName;

        public final ArrayList<ChildListItem> children = new ArrayList<ChildListItem>();
    }

    /**
     * The fragment casts getDelegate() to this type before each callback, so any delegate set on
     * it must implement it.
     */
    public interface SelectAreaFragmentDelegate extends ValratecBaseFragmentDelegate {
        /**
         * 취소.
         */
        void onCancel();

        /**
         * @param selectedAreas 선택된 지역
         */
        void onAreasSelected(ArrayList<SelectedArea> selectedAreas);

        /**
         * 지역 추가 항목을 누른 경우 호출됩니다.
         *
         * @param f this fragment
         */
        void onAddAreaRequested(SelectAreaFragment f);
    }

    /**
     * Supplies the areas to list and the areas chosen earlier; onAttach takes the host activity as
     * this source.
     */
    public interface SelectAreaFragmentDataSource {
        List<AreaListItemVO> getAreaList();
        ArrayList<SelectedArea> getSelectedAreas();
    }

    public ValratecTitleBar titleBar;
    public View rootView;
    public AnimatedExpandableListView listView;
    public AreaListAdapter adapter;
    public TextView statusText;

    /**
     * Assigned in onAttach; createContentView checks it for null and builds an empty list when it
     * is missing.
     */
    public SelectAreaFragmentDataSource dataSource;

    /**
     * 선택된 지역
     */
    public final ArrayList<SelectedArea> selectedAreas = new ArrayList<SelectedArea>();

    /**
     * Returns null when index is past the end of the array or the entry is null, and the grouping
     * loop uses that null as its stop signal; the id passes through Integer.valueOf and is stored
     * as an int.
     */
    public static AreaItem createAreaItem(AreaListItemVO.Area[] areas, int index) {
        if (areas.length > index && areas[index] != null) {
            final AreaItem area = new AreaItem();
            area.areaId = Integer.valueOf(areas[index].getAreaid());
            area.areaName = areas[index].getAreaname();
            return area;
        }
        return null;
    }

    /**
     * Inflates and wires the controls, fills the adapter from dataSource, then restores and
     * expands earlier choices before returning rootView.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_select_area, container, false);

        titleBar = (ValratecTitleBar) rootView.findViewById(R.id.top_title_bar);
        titleBar.setTitle("지역 설정");
        // Cancel notifies the delegate if one is set, and the fragment closes either way.
        titleBar.showLeftButton(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (getDelegate() != null) {
                    ((SelectAreaFragmentDelegate) getDelegate()).onCancel();
                }

                finishFragment();
            }
        });
        titleBar.setOnActionClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Reports only a nonempty selection, and the fragment closes whether or not
                // anything was reported.
                if (getDelegate() != null && selectedAreas != null && selectedAreas.size() > 0) {
                    ((SelectAreaFragmentDelegate) getDelegate()).onAreasSelected(selectedAreas);
                }

                finishFragment();
            }
        });
        // Confirm starts disabled and is enabled by the restore loop below or by
        // updateConfirmState once an area is selected.
        titleBar.disable();

        // The footer row for adding an area is attached only when a delegate exists, since its
        // click goes only to the delegate.
        final View addArea = inflater.inflate(R.layout.layout_adding, null, false);
        addArea.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (getDelegate() != null) {
                    ((SelectAreaFragmentDelegate) getDelegate()).onAddAreaRequested(SelectAreaFragment.this);
                }
            }
        });

        adapter = new AreaListAdapter(requireContext());

        listView = (AnimatedExpandableListView) rootView.findViewById(R.id.listView);
        if (getDelegate() != null) {
            // 델리게이트 타입을 확인합니다.
            final SelectAreaFragmentDelegate listDelegate = (SelectAreaFragmentDelegate) getDelegate();
            listView.addFooterView(addArea);
        }
        listView.setAdapter(adapter);

        // Runs the animated expand or collapse itself and returns true, so the list does not also
        // apply its default toggle.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView arg0, View arg1, int groupPosition, long arg3) {
                if (listView.isGroupExpanded(groupPosition)) {
                    listView.collapseGroupWithAnimation(groupPosition);
                }
                else {
                    listView.expandGroupWithAnimation(groupPosition);
                }
                return true;
            }
        });

        statusText = (TextView) rootView.findViewById(R.id.statusText);
        // Tapping the status text confirms exactly as the title bar action does.
        statusText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                if (getDelegate() != null && selectedAreas != null && selectedAreas.size() > 0) {
                    ((SelectAreaFragmentDelegate) getDelegate()).onAreasSelected(selectedAreas);
                }

                finishFragment();
            }
        });

        final TextView summary = (TextView) rootView.findViewById(R.id.headerText);
        if (getDelegate() != null) {
            final SelectAreaFragmentDelegate summaryDelegate = (SelectAreaFragmentDelegate) getDelegate();
            summary.setVisibility(8);
        }

        // Stays null unless the data source returns earlier choices; it then collects the group
        // positions to expand after the list is filled.
        HashSet<Integer> expandedGroupPositions = null;

        final List<AreaListItemVO> list = dataSource != null ? dataSource.getAreaList() : null;
        if (list != null) {
            final ArrayList<GroupItem> groups = new ArrayList<GroupItem>();
            for (AreaListItemVO vo : list) {
                final GroupItem group = new GroupItem();
                group.groupName = vo.getGroupname();

                if (vo.getList() != null) {
                    // Each pass builds one row from up to three consecutive entries, and i
                    // advances once per createAreaItem call. With 5 areas this gives row [0,1,2]
                    // and then row [3,4], because index 5 returns null. With 6 areas both rows are
                    // full and the loop condition ends at i = 6.
                    for (int i = 0; i < vo.getList().length; ) {
                        final AreaListItemVO.Area[] areas = vo.getList();
                        final ChildListItem child = new ChildListItem();

                        AreaItem area = SelectAreaFragment.createAreaItem(areas, i++);
                        // A null result, whether from the end of the array or a null entry, ends
                        // the group, and a row is added only if it holds an area. Any entries
                        // after a null entry are not shown.
                        if (area == null) {
                            break;
                        }
                        else {
                            child.areas.add(area);
                        }

                        area = SelectAreaFragment.createAreaItem(areas, i++);
                        if (area == null) {
                            group.children.add(child);
                            break;
                        }
                        else {
                            child.areas.add(area);
                        }

                        area = SelectAreaFragment.createAreaItem(areas, i++);
                        if (area == null) {
                            group.children.add(child);
                            break;
                        }
                        else {
                            child.areas.add(area);
                        }

                        // Reached only when all three calls produced an area.
                        group.children.add(child);
                    }
                }

                groups.add(group);
            }

            // Replaces the adapter's groups in one step and redraws.
            adapter.groups.clear();
            adapter.groups.addAll(groups);
            adapter.notifyDataSetChanged();

            // 선택한 지역 표시
            final List<SelectedArea> selectedAreas = dataSource != null ? dataSource.getSelectedAreas() : null;
            // This selectedAreas is the data source's list and shadows the field within this
            // block; the field itself is filled only through selectArea.
            if (selectedAreas != null && selectedAreas.size() > 0) {
                expandedGroupPositions = new HashSet<Integer>();

                selectedLoop:
                for (SelectedArea selectedArea : selectedAreas) {
                    // selectArea first deselects the most recently selected area, so the field
                    // ends up holding only the last restored area found in the groups. The scan
                    // below still records the group of every restored area.
                    selectArea(groups, selectedArea.areaId, selectedArea.groupName, selectedArea.areaName);

                    // Searches every row of every group for the restored id; each match enables
                    // confirm and records that group's index.
                    for (int i = 0; i < groups.size(); ++i) {
                        for (ChildListItem child : groups.get(i).children) {
                            for (AreaItem child2 : child.areas) {
                                if (selectedArea.areaId == child2.areaId) {
                                    titleBar.enable();

                                    expandedGroupPositions.add(i);

                                    // Ends all scanning once there are as many distinct groups as
                                    // restored areas. For example, two areas found in groups 0 and
                                    // 3 give {0, 3} and stop the loop. If both lie in one group,
                                    // the set stays at size one and scanning continues to the end.
                                    if (expandedGroupPositions.size() >= selectedAreas.size()) {
                                        break selectedLoop;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // 선택한 지역 표시
        if (expandedGroupPositions != null && expandedGroupPositions.size() > 0) {
            // Expands the groups only now that the adapter holds them, so every recorded position
            // exists.
            final Iterator<Integer> it = expandedGroupPositions.iterator();
            while (it.hasNext()) {
                listView.expandGroupWithAnimation(it.next());
            }
        }

        return rootView;
    }

    public static class ChildListHolder {
        public TextView firstText;
        public TextView secondText;
        public TextView thirdText;
    }

    public static class GroupHolder {
        public TextView nameText;
        public ImageView indicator;
    }

    /**
     * Feeds the groups list to the animated list view: a group view shows its name and expansion
     * indicator, and a child view shows one row of up to three area texts.
     */
    public class AreaListAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
        public final LayoutInflater inflater;

        /**
         * 최상단 그룹 항목
         */
        public final ArrayList<GroupItem> groups = new ArrayList<GroupItem>();

        public AreaListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Positions index straight into the lists, so an out-of-range position throws
         * IndexOutOfBoundsException.
         */
        public ChildListItem getChild(int groupPosition, final int childPosition) {
            return groups.get(groupPosition).children.get(childPosition);
        }

        /**
         * Ids are simply positions, and hasStableIds reports them as stable.
         */
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * Hides the second and third texts first, because a recycled view may still show a longer
         * earlier row. It then shows each present area's name and selected state, returning early
         * for rows with one or two areas so the remaining texts stay hidden.
         */
        @Override
        public View getRealChildView(final int groupPosition, final int childPosition, View convertView, ViewGroup parent) {
            ChildListItem item = getChild(groupPosition, childPosition);
            ChildListHolder holder;

            if (convertView == null) {
                holder = new ChildListHolder();
                convertView = inflater.inflate(R.layout.layout_module_group_child, parent, false);
                holder.firstText = (TextView) convertView.findViewById(R.id.nameText1);
                holder.secondText = (TextView) convertView.findViewById(R.id.nameText2);
                holder.thirdText = (TextView) convertView.findViewById(R.id.nameText3);
                convertView.setTag(holder);
            }
            else {
                holder = (ChildListHolder) convertView.getTag();
            }

            holder.secondText.setVisibility(View.INVISIBLE);
            holder.thirdText.setVisibility(View.INVISIBLE);

            holder.firstText.setText(item.areas.get(0).areaName);
            holder.firstText.setSelected(item.areas.get(0).selected);
            // The listener looks the area up again through getChild when tapped and toggles it;
            // selectArea or deselectArea refreshes the adapter, so the row redraws with the new
            // state.
            holder.firstText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AreaItem area = getChild(groupPosition, childPosition).areas.get(0);

                    if (area.selected) {
                        deselectArea(area.areaId, groups);
                    }
                    else {
                        selectArea(groups, area.areaId, groups.get(groupPosition).groupName, area.areaName);
                    }
                }
            });

            // A one-area row stops here, leaving the second and third texts invisible.
            if (item.areas.size() < 2) {
                return convertView;
            }

            holder.secondText.setVisibility(View.VISIBLE);
            holder.secondText.setText(item.areas.get(1).areaName);
            holder.secondText.setSelected(item.areas.get(1).selected);
            holder.secondText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AreaItem area = getChild(groupPosition, childPosition).areas.get(1);

                    if (area.selected) {
                        deselectArea(area.areaId, groups);
                    } else {
                        selectArea(groups, area.areaId, groups.get(groupPosition).groupName, area.areaName);
                    }
                }
            });

            // A two-area row stops here, leaving the third text invisible.
            if (item.areas.size() < 3) {
                return convertView;
            }

            holder.thirdText.setVisibility(View.VISIBLE);
            holder.thirdText.setText(item.areas.get(2).areaName);
            holder.thirdText.setSelected(item.areas.get(2).selected);
            holder.thirdText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AreaItem area = getChild(groupPosition, childPosition).areas.get(2);
                    if (area.selected) {
                        deselectArea(area.areaId, groups);
                    } else {
                        selectArea(groups, area.areaId, groups.get(groupPosition).groupName, area.areaName);
                    }
                }
            });

            return convertView;
        }

        /**
         * Counts rows, not areas: a group of 7 areas has 3 rows.
         */
        @Override
        public int getRealChildrenCount(int groupPosition) {
            return groups.get(groupPosition).children.size();
        }

        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        public int getGroupCount() {
            return groups.size();
        }

        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupItem item = groups.get(groupPosition);
            GroupHolder holder;
            if (convertView == null) {
                holder = new GroupHolder();
                convertView = inflater.inflate(R.layout.layout_list_group, parent, false);
                holder.nameText = (TextView) convertView.findViewById(R.id.nameText);
                holder.indicator = (ImageView) convertView.findViewById(R.id.indicator);
                convertView.setTag(holder);
            }
            else {
                holder = (GroupHolder) convertView.getTag();
            }

            // The indicator's selected state follows whether the group is expanded.
            holder.nameText.setText(item.groupName);
            holder.indicator.setSelected(isExpanded);

            return convertView;
        }

        public boolean hasStableIds() {
            return true;
        }

        /**
         * Rows are not selectable as a whole; taps are handled only by the per-area text
         * listeners.
         */
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    }

    /**
     * Requires the host activity to implement the data source; otherwise the cast fails and is
     * rethrown with a message naming the activity.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            dataSource = (SelectAreaFragmentDataSource) getActivity();
        }
        catch (ClassCastException e) {
            throw new ClassCastException(getActivity() + " must implement SelectAreaFragmentDataSource");
        }
    }

    /**
     * 확인 버튼 상태 변경:
     *
     * 선택된 지역이 없는 경우, statusText와 타이틀바 확인 버튼을 비활성화하고 안내 문구를 표시합니다.
     */
    public void updateConfirmState() {
        // A selection of one or more areas enables both confirm controls and shows the completion
        // text.
        if (selectedAreas.size() <= 0) {
            statusText.setEnabled(false);
            statusText.setText("지역을 선택해 주세요.");
            titleBar.disable();
        }
        else {
            statusText.setEnabled(true);
            statusText.setText("지역 선택 완료");
            titleBar.enable();
        }
    }

    /**
     * 지정한 지역을 선택합니다.
     *
     * @param groups 전체 그룹 항목
     * @param areaId 지역 id
     * @param groupName 그룹 이름
     * @param areaName 지역 이름
     */
    public void selectArea(ArrayList<GroupItem> groups, int areaId, String groupName, String areaName) {
        /**
         * 이미 선택된 지역이 있을 경우, 가장 마지막으로 선택된 지역을 선택 취소합니다.
         */
        if (selectedAreas.size() >= 1) {
            // Clearing the last choice before marking the new one keeps the selection to one area:
            // picking B while A is selected clears A, then selects B. This runs before the search,
            // so an id that is not found still clears the current choice.
            final SelectedArea selected = selectedAreas.get(selectedAreas.size() - 1);
            deselectArea(selected.areaId, groups);
        }

        // 그룹 항목:
        for (GroupItem group : groups) {
            // 그룹 항목 하위 항목:
            for (ChildListItem child : group.children) {
                // 그룹 항목 하위 항목 내부의 요소 (3개):
                for (AreaItem child2 : child.areas) {
                    // Only the first AreaItem with this id is marked, and the method returns right
                    // after, so other items with the same id stay unmarked.
                    if (child2.areaId == areaId) {
                        // 선택 상태로 전환
                        child2.selected = true;
                        adapter.notifyDataSetChanged();

                        // Keeps selectedAreas free of duplicate ids.
                        boolean added = false;
                        for (SelectedArea child3 : selectedAreas) {
                            if (child3.areaId == areaId) {
                                added = true;
                                break;
                            }
                        }

                        // 선택된 지역 추가
                        if (!added) {
                            selectedAreas.add(new SelectedArea(areaId, groupName, areaName));
                        }

                        updateConfirmState();
                        return;
                    }
                }
            }
        }
    }

    /**
     * 지정한 지역을 선택 취소합니다.
     *
     * @param areaId 지역 id
     * @param groups 전체 그룹 항목
     */
    public void deselectArea(int areaId, ArrayList<GroupItem> groups) {
        // 그룹 항목:
        for (GroupItem group : groups) {
            // 그룹 항목 하위 항목:
            for (ChildListItem child : group.children) {
                // 그룹 항목 하위 항목 내부의 요소 (3개):
                for (AreaItem child2 : child.areas) {
                    // Only the first matching item is cleared; if the id is in no group, nothing
                    // changes, not even selectedAreas.
                    if (child2.areaId == areaId) {
                        // 선택 상태 취소
                        child2.selected = false;
                        adapter.notifyDataSetChanged();

                        // Removes the first entry with the id and stops, since removal shifts the
                        // later indices.
                        for (int i = 0; i < selectedAreas.size(); ++i) {
                            if (selectedAreas.get(i).areaId == areaId) {
                                selectedAreas.remove(i);
                                break;
                            }
                        }

                        // Recomputes the confirm controls, disabling them when this removed the
                        // last selection.
                        updateConfirmState();
                        return;
                    }
                }
            }
        }
    }
}
