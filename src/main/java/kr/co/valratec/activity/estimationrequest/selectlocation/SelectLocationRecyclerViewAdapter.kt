package kr.co.valratec.activity.estimationrequest.selectlocation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kr.co.valratec.ValratecApplication
import kr.co.valratec.R
import kr.co.valratec.activity.estimationrequest.dto.SelectedLocation
import kr.co.valratec.valratec_utils.utils.ConvertUtil
import kr.co.valratec.databinding.ItemSelectlocationRecentSearchLocationBinding
import kr.co.valratec.databinding.ItemSelectlocationRecentSearchTitleBinding
import kr.co.valratec.databinding.ItemSelectlocationSearchResultLocationBinding

/**
 * 주소 검색 화면 장소 선택 리스트 [RecyclerView.Adapter]
 *
 * @property onItemClickListener 목록 아이템 클릭 이벤트 리스너
 * @property onClickRemoveListener 최근 검색목록 삭제 이벤트 리스너
 * @property query 장소 검색 쿼리
 * @property locations 표시될 목록
 * @property mode 표시될 목록 형식 [locations]
 */
class SelectLocationRecyclerViewAdapter(

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 목록 아이템 클릭 이벤트 리스너
    var onItemClickListener: OnItemClickListener? = null

    // 최근 검색 목록 삭제 이벤트 리스너
    var onClickRemoveListener: OnClickRemoveListener? = null

    // 검색 쿼리
    var query: String = ""

    /**
     * 주소 검색 화면 목록
     *
     * Set 됐을 경우 [notifyDataSetChanged] 호출
     */
    var locations: List<SelectedLocation> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * [ViewHolder]를 구분할 뷰타입 모드
     *
     * Set 됐을 경우 다른 [SelectLocationListMode]값이 들었을 경우 [notifyDataSetChanged] 호출
     *
     * @sample [mode] == RecentSearch -> ItemViewType은 [VIEWTYPE_RECENTSEARCH_TITLE] 헤드를 포함
     */
    var mode = SelectLocationListMode.SearchResult
        set(value) {
            // Assigning the same mode again does not refresh; a change of locations refreshes
            // through its own setter.
            if (field != value) notifyDataSetChanged()
            field = value
        }

    /**
     * 모드에 따라 [locations]의 헤드를 포함할 수 있음
     *
     * @sample [mode] == RecentSearch -> [locations.size]+1
     * @sample [mode] == RecentSearch & [locations].isEmpty() -> [locations.size]
     * @sample [mode] == SearchResult -> [locations.size]
     * @return [mode] 참조
     */
    override fun getItemCount(): Int =
        when {
            // An empty recent list shows no title either. For example, 3 locations give 4 rows,
            // with the title at 0.
            mode == SelectLocationListMode.RecentSearch -> if (locations.size <= 0) 0 else locations.size + 1
            else -> locations.size
        }

    /**
     * 현재 포지션이 | 최근 검색목록(SelectLocationListMode.RecentSearch)일 때 0 -> 타이틀
     *              | 목록일 때 -> 아이템
     *              | 검색결과(SelectLocationListMode.SearchResult)일 때 -> 아이템
     *
     * @param[position] 현재 목록의 포지션
     * @return viewType
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            // In RecentSearch the first row is always the title, so view types must match the
            // offset used in binding.
            SelectLocationListMode.RecentSearch -> if (position == 0) VIEWTYPE_RECENTSEARCH_TITLE else VIEWTYPE_RECENTSEARCH_LOCATION
            SelectLocationListMode.SearchResult -> VIEWTYPE_SEARCHRESULT_LOCATION
        }
    }

    /**
     * [mode] & [viewType] 매칭 및 각 위치에 [locations] 데이터 동기화
     *
     * @param[holder] viewType을 구별할 [RecyclerView.ViewHolder]
     * @param[position] 목록의 위치
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Turns the row position into a locations index; in RecentSearch, position 3 reads
        // locations[2].
        val modePosition = if (mode == SelectLocationListMode.RecentSearch) {
            // 최근 검색 타이틀
            if (position == 0) {
                with((holder as RecentSearchTitleViewHolder).binding) {
                    titleView.text = "최근 설정"
                }
                // The title row has no location to bind, so binding stops here.
                return
            }
            position - 1
        } else position

        // ViewType에 따라 분리
        val location = locations[modePosition]
        when (mode) {
            // 최근 검색 목록
            SelectLocationListMode.RecentSearch -> with((holder as RecentSearchLocationViewHolder).binding) {
                addressView.text = location.address
                // The remove callback gets the row position captured at bind time, which still
                // includes the title offset, not the locations index.
                recentsearchlocationBtnRemove.setOnClickListener(
                    View.OnClickListener { _ ->
                        onClickRemoveListener?.onRemove?.invoke(position, location)
                    }
                )
            }
            SelectLocationListMode.SearchResult -> with((holder as SearchResultLocationViewHolder).binding) {
                // If query is not found, indexOf gives -1 and both bounds fall to 0; an empty
                // query also gives 0 and 0. For example, "Main St 5" with query "St" gives start 5
                // and end 7.
                val start = if(location.address.indexOf(query) >= 0) location.address.indexOf(query) else 0
                val end = if(location.address.indexOf(query) >= 0) location.address.indexOf(query) + query.length else 0

                val colorSelectMain = ValratecApplication.appContext!!.getColor(R.color.select_color_btn_valratec_blue)
                ConvertUtil.applyForegroundColor(start, end, colorSelectMain, location.address).apply {
                    nameView.setText(this)
                }
            }
        }
    }

    /**
     * 뷰를 기반으로 [RecyclerView.ViewHolder]를 생성 및 초기화 시킴
     *
     * @param[parent] [viewType]을 일치 시킬 부모 객체
     * @param[viewType] View Type별 Layout 결합
     * @return viewType 일치
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type picks the layout; any type other than the two recent-search types uses the
        // search-result layout.
        val holder = when (viewType) {
            VIEWTYPE_RECENTSEARCH_TITLE -> {
                val binding = ItemSelectlocationRecentSearchTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RecentSearchTitleViewHolder(binding)
            }
            VIEWTYPE_RECENTSEARCH_LOCATION -> {
                val binding = ItemSelectlocationRecentSearchLocationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RecentSearchLocationViewHolder(binding)
            }
            else -> {
                val binding = ItemSelectlocationSearchResultLocationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SearchResultLocationViewHolder(binding)
            }
        }

        // Click listeners are set once per holder, not on each bind, so the position is read from
        // adapterPosition when the click happens.
        when (viewType) {
            VIEWTYPE_RECENTSEARCH_TITLE -> {
                // do nothing
            }
            VIEWTYPE_RECENTSEARCH_LOCATION -> {
                (holder as RecentSearchLocationViewHolder).itemView.setOnClickListener { view ->
                    // 타이틀을 제외한 목록 위치
                    val itemPosition = holder.adapterPosition - 1
                    onItemClickListener?.dispatchClick(view, itemPosition, locations[itemPosition])
                }
            }
            VIEWTYPE_SEARCHRESULT_LOCATION -> {
                (holder as SearchResultLocationViewHolder).itemView.setOnClickListener { view ->
                    val itemPosition = holder.adapterPosition
                    onItemClickListener?.dispatchClick(view, itemPosition, locations[itemPosition])
                }
            }
            else -> {
                (holder as SearchResultLocationViewHolder).itemView.setOnClickListener { view ->
                    val itemPosition = holder.adapterPosition
                    onItemClickListener?.dispatchClick(view, itemPosition, locations[itemPosition])
                }
            }
        }

        return holder
    }

    companion object {
        /**
         * The title type 0 is only returned in RecentSearch mode.
         */
        private const val VIEWTYPE_RECENTSEARCH_TITLE = 0
        private const val VIEWTYPE_RECENTSEARCH_LOCATION = 1
        private const val VIEWTYPE_SEARCHRESULT_LOCATION = 2
    }
}
