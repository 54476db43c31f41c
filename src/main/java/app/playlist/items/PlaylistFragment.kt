/*
 * Shows a station list held in the view model's playlistEvent LiveData, with pull-to-refresh, text
 * search and an interstitial ad before playback. onViewCreated wires it all: it starts an ad
 * request, gets the view model, starts a first load, builds the list controller, and hooks up
 * refresh, search, data observation and the four buttons. playlistEvent is the shared state.
 * loadVoices and the refresh listener write it, PlaylistDataObserver observes it, and
 * SearchObserver filters its list without writing it back.
 */
package app.playlist.items

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseFragment
import app.model.Station
import app.model.StationList
import app.ui.NetworkState
import app.ui.binding.SearchScreenBinding as FPlaylistBinding
import app.viewmodel.PlaylistLoadedEvent
import app.viewmodel.PlaylistViewModel as VM_Playlist
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.jakewharton.rxbinding2.widget.RxTextView
import kotlinx.coroutines.launch
import valmebex.punjabi.ui.A_Main
import valmebex.punjabi.ui.playlist.EC_Playlist
import valmebex.swedish.R

/**
 * Fragment showing the playlist, with search and pull-to-refresh.
 */
class PlaylistFragment : BaseFragment() {

    lateinit var binding: FPlaylistBinding
    lateinit var viewModel: VM_Playlist
    lateinit var playlistController: EC_Playlist

    /**
     * Tracks which of the search and toolbar containers is showing. It starts false, so the
     * toolbar counts as visible at first.
     */
    private var searchVisible: Boolean = false

    override fun clearViews() {}

    lateinit var interstitialAd: InterstitialAd;

    /**
     * Set on each item click before the ad is shown or playback starts. These are lateinit, so
     * reading them before the first click throws.
     */
    lateinit var voiceList: List<Station>
    lateinit var selectedVoice: Station

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.f_playlist, null)

        binding = FPlaylistBinding.bind(view)

        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity must be attached here, or the !! throws. The ad request starts now so an ad may
        // be ready by the first click.
        this.interstitialAd = InterstitialAd(activity)
        this.interstitialAd.setAdUnitId(activity!!.getString(R.string.interstitial_ads))
        this.interstitialAd.loadAd(AdRequest.Builder().build())
        this.interstitialAd.setAdListener(InterstitialAdLoader(this))

        val viewModelFactory: VM_Playlist.Factory = VM_Playlist.Factory(context!!)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(VM_Playlist::class.java)

        // Starts the first load before the observer exists. The observer is registered further
        // down, and LiveData hands it the latest value once it is active.
        loadVoices()

        playlistController = EC_Playlist(context!!, null, object : EC_Playlist.Listener {
            override fun onItemClick(position: Int, station: Station, holder: PlaylistItemBase.PlaylistItemHolder) {
                val currentData = playlistController.currentData
                // A null currentData means the controller has no data yet, and the click is
                // ignored.
                if (currentData != null) {
                    voiceList = currentData
                    selectedVoice = station;

                    if (interstitialAd.isLoaded) {
                        interstitialAd.show()
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.")

                        // With no loaded ad, playback starts straight away.
                        playVoice(this@PlaylistFragment, voiceList, selectedVoice)

                        // A new request is made only when no ad is loading or loaded, so repeated
                        // clicks don't stack requests.
                        if (!interstitialAd.isLoading) {
                            if (!interstitialAd.isLoaded) {
                                interstitialAd.loadAd(AdRequest.Builder().build())
                            }
                        }
                    }
                }
            }
        })

        playlistController.setDebugLoggingEnabled(true)
        val recyclerView = binding.recyclerView
        recyclerView.setController(playlistController)

        // The host activity must be A_Main, or the cast throws.
        val isPlaying = helper.preferences.getBoolean("IS_PLAYING", false)
        if (isPlaying) {
            (activity as A_Main).bind.containerPlayer.visibility = View.VISIBLE
        } else {
            (activity as A_Main).bind.containerPlayer.visibility = View.GONE
        }

        binding.swipeRefresh.setColorSchemeColors(
                resources.getColor(R.color.colorAccent),
                resources.getColor(R.color.colorPrimary)
        )
        binding.swipeRefresh.setOnRefreshListener(refreshListener)

        // RxTextView emits the current text on subscribe, so SearchObserver runs once right away
        // and then on every edit.
        val searchDisposable = RxTextView.textChanges(binding.etSearch).map { it.toString() }.subscribe(SearchObserver<String>(this))
        disposables.add(searchDisposable)

        viewModel.playlistEvent.observe(viewLifecycleOwner, PlaylistDataObserver(this))

        binding.btnBack.setOnClickListener(ActionClickListener(0, this))

        binding.btnSearch.setOnClickListener(ActionClickListener(1, this))

        binding.btnCancelSearch.setOnClickListener(ActionClickListener(2, this))

        binding.btnDeleteKeyword.setOnClickListener(ActionClickListener(3, this))
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        Log.i(logTag, "onActivityCreated()")
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * @param enable true to enable SwipeRefreshLayout, false to disable it.
     */
    fun setSwipeRefreshEnabled(enable: Boolean) {
        // Disabling also removes the listener. Enabling reattaches the same refreshListener.
        if (enable) {
            binding.swipeRefresh.setOnRefreshListener(refreshListener)
            binding.swipeRefresh.setEnabled(true);
        } else {
            binding.swipeRefresh.setOnRefreshListener(null)
            binding.swipeRefresh.setEnabled(false);
        }
    }

    /**
     * Clears the list and loads the voices again when the user pulls to refresh.
     */
    private val refreshListener = object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // Clears the shown list with an empty SUCCESS event, which loadVoices then reads back.
            // For example, with 20 stations shown, a refresh pushes 0 stations as SUCCESS, then 0
            // stations as RUNNING, and calls loadPlaylist with an empty list.
            viewModel.playlistEvent.value = PlaylistLoadedEvent(StationList(), NetworkState.SUCCESS)
            // Stops the spinner straight away rather than when loading ends.
            binding.swipeRefresh.setRefreshing(false);
            loadVoices()
        }
    }

    /**
     * Marks the current list as loading and fetches the voices in the background.
     */
    fun loadVoices() {
        // Reuses the current list, or an empty one if no event has been set yet.
        val data: StationList = viewModel.playlistEvent.value?.stationList ?: StationList()

        viewModel.playlistEvent.value = PlaylistLoadedEvent(data, NetworkState.RUNNING);

        // Runs in viewModelScope, so the load is tied to the view model's life, not the fragment
        // view's.
        viewModel.viewModelScope.launch {
            viewModel.loadPlaylist(data)
        }
    }

    // ----- Toggle search bar -----

    fun toggleSearchBar() {
        if (searchVisible) {
            // INVISIBLE keeps the hidden container's space in the layout.
            binding.containerSearch.visibility = View.INVISIBLE
            binding.containerToolbar.visibility = View.VISIBLE
        } else {
            binding.containerSearch.visibility = View.VISIBLE
            binding.containerToolbar.visibility = View.INVISIBLE
        }
        searchVisible = !searchVisible
    }

}
