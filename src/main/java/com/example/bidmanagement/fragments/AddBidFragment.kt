/*
 * Runs a screen where the user builds a list of bids for one market game and then submits it.
 * onViewCreated reads the navigation arguments and uses gameType to choose the layout, input
 * lengths and text watchers. It then wires the click listeners, starts an observer coroutine and
 * asks the view model for the game settings. addBid and addPanelBids turn the current inputs into
 * SingleDigitBidModel rows in bidList, adding points to an existing row that has the same key
 * instead of creating a new one. After each change this class makes to bidList it calls
 * updateBids, updateSubmitVisibility and updateTotals, so the adapter, the bottom bar and the
 * totals stay in step, and showFilterPopup and dismissPopup share suggestionPopup so only one
 * suggestion popup is tracked at a time.
 */
package com.example.bidmanagement.fragments

import app.bid.adapter.AlertFilterAdapter
import app.bid.adapter.BidListAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bid.callbacks.ActivityUtils
import app.bid.callbacks.AddBidCheckedChangeListener
import app.bid.callbacks.AddBidClickListener
import app.bid.callbacks.AddBidItemClickListener
import app.bid.callbacks.AddBidObservers
import app.bid.callbacks.DigitFocusWatcher
import app.bid.callbacks.DigitInputWatcher
import com.dp777.live.R
import com.example.bidmanagement.activity.DashboardActivity
import com.example.bidmanagement.api.request.MarketGameSettingsRequest
import com.example.bidmanagement.models.SingleDigitBidModel
import com.example.bidmanagement.viewmodel.HomeViewModel
import com.dp777.live.databinding.FragmentAddBidBinding
import extensions.setMaxLength
import toast.showToast
import app.auth.callbacks.ClickHandler
import app.auth.callbacks.FocusChangeListener
import app.util2.AppUtils
import listeners.OnItemClickListener as AddBidCallback
import app.coroutines.MarketGameSettingsJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.bid.callbacks.AddBidFragmentArgs
import prefs.PreferenceStore

/**
 * Also serves as the item callback handed to BidListAdapter; removeBid is this class's override of
 * that callback.
 */
class AddBidFragment : Fragment(), AddBidCallback {
    /**
     * Assigned in onCreateView. Every method here that touches views needs that to have run first.
     */
    lateinit var binding: FragmentAddBidBinding
    /**
     * Taken from the hosting DashboardActivity in onViewCreated, so this fragment shares that
     * activity's view model instead of creating its own.
     */
    lateinit var homeViewModel: HomeViewModel
    lateinit var bidAdapter: BidListAdapter
    /**
     * Read from PreferenceStore key "id" in onViewCreated, and 0 until then.
     */
    var userId = 0
    /**
     * Filled from the marketId navigation argument.
     */
    var gameId = 0
    /**
     * Holds the popup last shown by showFilterPopup, or null. dismissPopup resets it.
     */
    var suggestionPopup: PopupWindow? = null
    @JvmField
    val allOptions = ArrayList<String>()
    @JvmField
    val selectedOptions = ArrayList<String>()
    @JvmField
    var gameType: String = ""
    @JvmField
    var gameName: String = ""
    @JvmField
    var gameStatus: String = ""
    var gameDate: String = ""

    @JvmField
    val bidList = ArrayList<SingleDigitBidModel>()
    @JvmField
    var selectedIndex = -1
    @JvmField
    var lastInput = ""
    @JvmField
    var marketName = ""

    @JvmField
    val TAG = "AddBidFragment"

    // Each list holds the panas of one panel group, named after its first pana.
    val panelGroup111 = ArrayList<String>()
    val panelGroup112 = ArrayList<String>()
    val panelGroup113 = ArrayList<String>()
    val panelGroup114 = ArrayList<String>()
    val panelGroup110 = ArrayList<String>()
    val panelGroup122 = ArrayList<String>()
    val panelGroup123 = ArrayList<String>()
    val panelGroup124 = ArrayList<String>()
    val panelGroup120 = ArrayList<String>()
    val panelGroup133 = ArrayList<String>()
    val panelGroup134 = ArrayList<String>()
    val panelGroup130 = ArrayList<String>()
    val panelGroup144 = ArrayList<String>()
    val panelGroup140 = ArrayList<String>()
    val panelGroup100 = ArrayList<String>()
    val panelGroup222 = ArrayList<String>()
    val panelGroup223 = ArrayList<String>()
    val panelGroup224 = ArrayList<String>()
    val panelGroup220 = ArrayList<String>()
    val panelGroup233 = ArrayList<String>()
    val panelGroup234 = ArrayList<String>()
    val panelGroup230 = ArrayList<String>()
    val panelGroup244 = ArrayList<String>()
    val panelGroup240 = ArrayList<String>()
    val panelGroup200 = ArrayList<String>()
    val panelGroup333 = ArrayList<String>()
    val panelGroup334 = ArrayList<String>()
    val panelGroup330 = ArrayList<String>()
    val panelGroup344 = ArrayList<String>()
    val panelGroup340 = ArrayList<String>()
    val panelGroup300 = ArrayList<String>()
    val panelGroup444 = ArrayList<String>()
    val panelGroup440 = ArrayList<String>()
    val panelGroup400 = ArrayList<String>()
    val panelGroup000 = ArrayList<String>()


    /**
     * Inflates the layout and binds it. binding must be assigned here because onViewCreated and
     * every bid method read it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_add_bid, container, false)
        binding = FragmentAddBidBinding.bind(rootView)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.log(TAG, "onDestroy")
        // Reverses the setHomeViewsVisible(true) call made in onViewCreated. It runs when the
        // fragment itself is destroyed, not when only its view is, and it casts the host to
        // DashboardActivity.
        HomeViewModel.setHomeViewsVisible(activity as DashboardActivity, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppUtils.log(TAG, "")
        // Both this line and the next cast the host to DashboardActivity, so the fragment must be
        // hosted by that activity.
        homeViewModel = (activity as DashboardActivity).homeViewModel
        HomeViewModel.setHomeViewsVisible(activity as DashboardActivity, true)

        arguments?.let { data ->
            gameType = AddBidFragmentArgs.fromBundle(data).gameNameKey
            gameName = AddBidFragmentArgs.fromBundle(data).gameName
            gameId = AddBidFragmentArgs.fromBundle(data).marketId
            gameStatus = AddBidFragmentArgs.fromBundle(data).gameType
            gameDate = AddBidFragmentArgs.fromBundle(data).gameStatus
            marketName = AddBidFragmentArgs.fromBundle(data).marketNameForward
            // For example, gameStatus "RUNNING NOW" gives OPEN, while anything else, including an
            // empty string, gives CLOSE.
            if (gameStatus.equals(
                    "Running now", ignoreCase = true
                )
            ) binding.singleDigitLayout.edittextGameType.setText("OPEN") else binding.singleDigitLayout.edittextGameType.setText(
                "CLOSE"
            )
            // The sangam and jodi titles leave out the session part because those modes hide the
            // session selector. All other modes append the session text set just above, so market
            // X, game Y and session OPEN give "X - Y - OPEN".
            when (gameType) {
                "HALF_SANGAM_A", "HALF_SANGAM_B", "FULL_SANGAM", "DOUBLE_DIGIT" -> (activity as DashboardActivity).supportActionBar?.title =
                    "${marketName} - ${gameName}".uppercase()

                else -> (activity as DashboardActivity).supportActionBar?.title =
                    "${marketName} - ${gameName} - ${binding.singleDigitLayout.edittextGameType.text}".uppercase()
            }
            // Enables marquee on the first TextView child of the toolbar so a long uppercase title
            // can scroll. The loop stops at that first match.
            val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
            // The !! requires a view with id toolbar in the activity. The cast inside the loop
            // also requires the first TextView child to be an AppCompatTextView.
            val childCount = toolbar?.childCount!!
            for (i in 0 until childCount) {
                if (toolbar.getChildAt(i) is TextView) {
                    HomeViewModel.enableMarquee(toolbar.getChildAt(i) as AppCompatTextView)
                    break
                }
            }
        }
        ActivityUtils.init(requireContext())
        userId = PreferenceStore.getInt("id")
        // The open-digit field takes focus first. The game-type branches below may move focus to a
        // different field.
        binding.singleDigitLayout.edittextOpenDigit.isFocusableInTouchMode = true
        binding.singleDigitLayout.edittextOpenDigit.requestFocus()
        binding.singleDigitLayout.edittextOpenDigit.onFocusChangeListener =
            FocusChangeListener(2)
        // Built after the arguments are read, so the adapter receives the real gameType rather
        // than the empty default.
        bidAdapter = BidListAdapter(
            requireContext(),
            gameType,
            this,
            0,
        )
        binding.recyclerViewBids.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
           // The divider follows the layout manager's orientation, which is vertical for this
           // default LinearLayoutManager.
           addItemDecoration(DividerItemDecoration(context, (layoutManager as LinearLayoutManager).orientation))
            adapter = bidAdapter
        }

        // Repeats the OPEN/CLOSE choice outside the arguments block, so the session field is set
        // even when no arguments were passed. In that case gameStatus is empty and the field reads
        // CLOSE.
        if (gameStatus.equals(
                "Running now", ignoreCase = true
            )
        ) binding.singleDigitLayout.edittextGameType.text = "OPEN" else binding.singleDigitLayout.edittextGameType.text =
            "CLOSE"
        // When gameType is empty, none of the input layout is made visible or configured.
        if (gameType.isNotEmpty()) {
            binding.singleDigitLayout.root.visibility = View.VISIBLE
            val isSingleDigit = gameType == "SINGLE_DIGIT"
            val closePanaLayout = binding.singleDigitLayout.linearClosePana
            val openDigitLayout = binding.singleDigitLayout.linearOpenDigit
            val digitEnterLayout = binding.singleDigitLayout.linearDigitEnter
            val radioGroup = binding.singleDigitLayout.radioGroup
            val singleDigit = binding.singleDigitLayout.edittextSingleDigit
            val titleView = binding.txtTitleTypePanel
            when {
                // Digit and pana modes type into the single-digit field. The radio group,
                // open-digit row and close-pana row are hidden.
                isSingleDigit || gameType == "DOUBLE_DIGIT" || gameType == "SINGLE_PANA" || gameType == "DOUBLE_PANA" || gameType == "TRIPPLE_PANA" -> {
                    singleDigit.isFocusable = true
                    singleDigit.requestFocus()
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // SHOW_FORCED asks the keyboard to stay up until it is explicitly hidden.
                    // toggleSoftInput hides the keyboard instead if it is already showing.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
                    radioGroup.visibility = View.GONE
                    digitEnterLayout.visibility = View.VISIBLE
                    openDigitLayout.visibility = View.GONE
                    closePanaLayout.visibility = View.GONE
                    titleView.visibility = View.VISIBLE
                }

                // ODD_EVEN needs only the points and the Odd/Even radio choice, so focus goes to
                // the points field and the radio group is shown.
                gameType == "ODD_EVEN" -> {
                    binding.singleDigitLayout.edittextPoint.isFocusable = true
                    binding.singleDigitLayout.edittextPoint.requestFocus()
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
                    radioGroup.visibility = View.VISIBLE
                    digitEnterLayout.visibility = View.GONE
                    openDigitLayout.visibility = View.GONE
                    closePanaLayout.visibility = View.GONE
                    titleView.visibility = View.VISIBLE
                }

                // Sangam modes use the open and close rows instead of the single-digit row. They
                // also hide the session selector and the panel title.
                gameType == "HALF_SANGAM_A" || gameType == "HALF_SANGAM_B" || gameType == "FULL_SANGAM" -> {
                    binding.singleDigitLayout.edittextOpenDigit.isFocusable = true
                    binding.singleDigitLayout.edittextOpenDigit.requestFocus()
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
                    radioGroup.visibility = View.GONE
                    digitEnterLayout.visibility = View.GONE
                    binding.singleDigitLayout.linearGameTypeMain.visibility = View.GONE
                    openDigitLayout.visibility = View.VISIBLE
                    closePanaLayout.visibility = View.VISIBLE
                    titleView.visibility = View.GONE
                }

                // Panel and motor modes share the digit-mode layout. They differ only in the
                // length limits and watchers set below.
                gameType == "PANEL_GROUP" || gameType == "SP_MOTOR" || gameType == "DP_MOTOR" -> {
                    singleDigit.isFocusable = true
                    singleDigit.requestFocus()
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1)
                    radioGroup.visibility = View.GONE
                    digitEnterLayout.visibility = View.VISIBLE
                    openDigitLayout.visibility = View.GONE
                    closePanaLayout.visibility = View.GONE
                    titleView.visibility = View.VISIBLE
                }
            }

            // Each mode gives its fields a length limit and a text watcher. The watcher classes
            // are shared across modes and receive an integer argument that tells them which case
            // they serve. SINGLE_DIGIT allows one character.
            if (gameType == "SINGLE_DIGIT") {
                binding.singleDigitLayout.edittextSingleDigit.setMaxLength(1)
                binding.singleDigitLayout.edittextSingleDigit.addTextChangedListener(
                    DigitFocusWatcher(
                        binding,
                        2
                    )
                )
            } else if (gameType == "DOUBLE_DIGIT") {
                // Jodi input is two characters long and has no session selector.
                binding.singleDigitLayout.textViewLable.text = "Enter Jodi :"
                binding.singleDigitLayout.linearGameTypeMain.visibility = View.GONE
                binding.singleDigitLayout.edittextSingleDigit.setMaxLength(2)
                binding.singleDigitLayout.edittextSingleDigit.addTextChangedListener(
                    DigitInputWatcher(
                        this, binding, 0
                    )
                )
            } else if (gameType == "SINGLE_PANA" || gameType == "DOUBLE_PANA" || gameType == "TRIPPLE_PANA") {

                // The else arm keeps the current label. The enclosing condition already limits
                // gameType to the three listed values, so that arm is not reached from here.
                binding.singleDigitLayout.textViewLable.text = when (gameType) {
                    "SINGLE_PANA" -> "Enter Single Pana :"
                    "DOUBLE_PANA" -> "Enter Double Pana :"
                    "TRIPPLE_PANA" -> "Enter Triple Pana :"
                    else -> binding.singleDigitLayout.textViewLable.text.toString()
                }
                binding.singleDigitLayout.edittextSingleDigit.setMaxLength(3)
                val panaLabelWatcher = DigitInputWatcher(
                    this, binding, 6
                )
                binding.singleDigitLayout.edittextSingleDigit.addTextChangedListener(
                    panaLabelWatcher
                )
            } else {
                when (gameType) {
                    "HALF_SANGAM_A" -> {
                        // HALF_SANGAM_A takes one open digit and a three-character close pana.
                        binding.singleDigitLayout.edittextOpenDigit.addTextChangedListener(
                            DigitFocusWatcher(
                                binding,
                                0
                            )
                        )
                        binding.singleDigitLayout.edittextOpenDigit.setMaxLength(1)
                        binding.singleDigitLayout.edittextClosePana.setMaxLength(3)
                        binding.singleDigitLayout.edittextClosePana.addTextChangedListener(
                            DigitInputWatcher(
                                this, binding, 3
                            )
                        )
                    }

                    "HALF_SANGAM_B" -> {

                        // HALF_SANGAM_B swaps the pair: a three-character open pana and a
                        // one-digit close value, with both labels changed to match.
                        binding.singleDigitLayout.txtLableOpenDigit.text =
                            getString(R.string.enter_open_pana)
                        binding.singleDigitLayout.txtLabelClosePanaOrDigit.text =
                            getString(R.string.enter_close_digit)
                        binding.singleDigitLayout.edittextOpenDigit.setMaxLength(3)
                        binding.singleDigitLayout.edittextClosePana.setMaxLength(1)
                        binding.singleDigitLayout.edittextOpenDigit.addTextChangedListener(
                            DigitInputWatcher(
                                this, binding, 4
                            )
                        )
                        binding.singleDigitLayout.edittextClosePana.addTextChangedListener(
                            DigitFocusWatcher(
                                binding,
                                1
                            )
                        )
                    }

                    "FULL_SANGAM" -> {

                        // FULL_SANGAM takes three characters on both sides, and each side gets its
                        // own DigitInputWatcher mode.
                        binding.singleDigitLayout.txtLableOpenDigit.text =
                            getString(R.string.enter_open_pana)
                        binding.singleDigitLayout.edittextOpenDigit.setMaxLength(3)
                        binding.singleDigitLayout.edittextClosePana.setMaxLength(3)
                        val p1Watcher = DigitInputWatcher(
                            this, binding, 1
                        )
                        binding.singleDigitLayout.edittextOpenDigit.addTextChangedListener(p1Watcher)

                        val p2Watcher = DigitInputWatcher(
                            this, binding, 2
                        )
                        binding.singleDigitLayout.edittextClosePana.addTextChangedListener(p2Watcher)

                    }

                    "PANEL_GROUP" -> {
                        // Builds all 220 panas in the same order that buildPanelGroups fills its
                        // 35 lists, starting with the 111 group and ending with the 000 group.
                        val panaList = ArrayList<String>()
                        panaList.add("111")
                        panaList.add("116")
                        panaList.add("166")
                        panaList.add("666")
                        panaList.add("112")
                        panaList.addAll(listOf("117", "126", "167", "266"))
                        panaList.addAll(listOf("667", "113", "118", "136"))
                        panaList.addAll(listOf("168", "366", "668", "114"))
                        panaList.addAll(listOf("119", "146", "169", "466"))
                        panaList.addAll(listOf("669", "110", "115", "156"))
                        panaList.addAll(listOf("160", "566", "660", "122"))
                        panaList.addAll(listOf("127", "177", "226", "267"))
                        panaList.addAll(listOf("677", "123", "128", "137"))
                        panaList.addAll(listOf("178", "236", "268", "367"))
                        panaList.addAll(listOf("678", "124", "129", "147"))
                        panaList.addAll(listOf("179", "246", "269", "467"))
                        panaList.addAll(listOf("679", "120", "125", "157"))
                        panaList.addAll(listOf("170", "256", "260", "567"))
                        panaList.addAll(listOf("670", "133", "138", "188"))
                        panaList.addAll(listOf("336", "368", "688", "134"))
                        panaList.addAll(listOf("139", "148", "189", "346"))
                        panaList.addAll(listOf("369", "468", "689", "130"))
                        panaList.addAll(listOf("135", "158", "180", "356"))
                        panaList.addAll(listOf("360", "568", "680", "144"))
                        panaList.addAll(listOf("149", "199", "446", "469"))
                        panaList.addAll(listOf("699", "140", "145", "159"))
                        panaList.addAll(listOf("190", "456", "460", "569"))
                        panaList.addAll(listOf("690", "100", "150", "155"))
                        panaList.addAll(listOf("556", "560", "600", "222"))
                        panaList.addAll(listOf("227", "277", "777", "223"))
                        panaList.addAll(listOf("228", "237", "278", "377"))
                        panaList.addAll(listOf("778", "224", "229", "247"))
                        panaList.addAll(listOf("279", "477", "779", "220"))
                        panaList.addAll(listOf("225", "257", "270", "577"))
                        panaList.addAll(listOf("770", "233", "238", "288"))
                        panaList.addAll(listOf("337", "378", "788", "234"))
                        panaList.addAll(listOf("239", "248", "289", "347"))
                        panaList.addAll(listOf("379", "478", "789", "230"))
                        panaList.addAll(listOf("235", "258", "280", "357"))
                        panaList.addAll(listOf("370", "578", "780", "244"))
                        panaList.addAll(listOf("249", "299", "447", "479"))
                        panaList.addAll(listOf("799", "240", "245", "259"))
                        panaList.addAll(listOf("290", "457", "470", "579"))
                        panaList.addAll(listOf("790", "200", "250", "255"))
                        panaList.addAll(listOf("557", "570", "700", "333"))
                        panaList.addAll(listOf("338", "388", "888", "334"))
                        panaList.addAll(listOf("339", "348", "389", "488"))
                        panaList.addAll(listOf("889", "330", "335", "358"))
                        panaList.addAll(listOf("380", "588", "880", "344"))
                        panaList.addAll(listOf("349", "399", "448", "489"))
                        panaList.addAll(listOf("899", "340", "345", "359"))
                        panaList.addAll(listOf("390", "458", "480", "589"))
                        panaList.addAll(listOf("890", "300", "350", "355"))
                        panaList.addAll(listOf("558", "580", "800", "444"))
                        panaList.addAll(listOf("449", "499", "999", "440"))
                        panaList.addAll(listOf("445", "459", "490", "599"))
                        panaList.addAll(listOf("990", "400", "450", "455"))
                        panaList.addAll(listOf("559", "590", "900", "000"))
                        panaList.addAll(listOf("500", "550", "555"))

                        // selectedOptions and the panel group lists are appended to, not cleared.
                        // Running this setup twice on one instance would therefore hold every
                        // entry twice.
                        selectedOptions.addAll(panaList)
                        // The groups are filled only here, so in every other mode all 35 lists
                        // stay empty.
                        buildPanelGroups()
                        binding.singleDigitLayout.textViewLable.text =
                            getString(R.string.enter_pana)
                        binding.singleDigitLayout.edittextSingleDigit.setMaxLength(3)
                        binding.singleDigitLayout.edittextSingleDigit.addTextChangedListener(
                            DigitInputWatcher(
                                this, binding, 5
                            )
                        )
                    }

                    "SP_MOTOR" -> {
                        binding.singleDigitLayout.textViewLable.text =
                            getString(R.string.enter_motor)
                        // Motor input accepts up to 10 characters. The close-pana limit is also
                        // set, even though the close row is hidden in this mode.
                        binding.singleDigitLayout.edittextSingleDigit.setMaxLength(10)
                        binding.singleDigitLayout.edittextClosePana.setMaxLength(3)
                        binding.singleDigitLayout.edittextSingleDigit.addTextChangedListener(
                            DigitFocusWatcher(
                                binding,
                                4
                            )
                        )
                    }

                    "DP_MOTOR" -> {
                        // DP_MOTOR differs from SP_MOTOR only in the DigitFocusWatcher argument
                        // here and in the settings request further down.
                        binding.singleDigitLayout.textViewLable.text =
                            getString(R.string.enter_motor)
                        binding.singleDigitLayout.edittextSingleDigit.setMaxLength(10)
                        binding.singleDigitLayout.edittextClosePana.setMaxLength(3)
                        binding.singleDigitLayout.edittextSingleDigit.addTextChangedListener(
                            DigitFocusWatcher(
                                binding,
                                3
                            )
                        )
                    }
                }
            }
        }
        // Taps on the session row and the submit button go to AddBidClickListener with actions 0
        // and 1. The add button goes to ClickHandler with action 11 and the binding.
        binding.singleDigitLayout.linearGameType.setOnClickListener(AddBidClickListener(this, 0))
        binding.singleDigitLayout.btnAddBid.setOnClickListener(
            ClickHandler(
                this, 11, binding
            )
        )
        binding.btnSubmitBid.setOnClickListener(AddBidClickListener(this, 1))
        binding.singleDigitLayout.radioGroup.setOnCheckedChangeListener(AddBidCheckedChangeListener())
        // Starts AddBidObservers in the fragment's lifecycleScope. It is cancelled when the
        // fragment is destroyed, not when only its view is.
        lifecycleScope.launch(block = AddBidObservers(this) as suspend CoroutineScope.() -> Unit)

        // Settings are requested only while a network connection is available. Otherwise a toast
        // is shown and no request is made.
        if (AppUtils.isInternetAvailable(requireContext())) {
            // All three sangam modes share one settings key, so HALF_SANGAM_B requests
            // "SANGAM_PANA", while SINGLE_DIGIT is sent unchanged.
            val type = when (gameType) {
                "HALF_SANGAM_A", "HALF_SANGAM_B", "FULL_SANGAM" -> "SANGAM_PANA"
                else -> gameType
            }

            // DP_MOTOR asks for the DOUBLE_PANA settings instead of its own name. SP_MOTOR and
            // every other mode send the mapped type.
            if (gameType == "DP_MOTOR") {
                homeViewModel.launch(
                    MarketGameSettingsJob(
                        homeViewModel, MarketGameSettingsRequest("DOUBLE_PANA"), requireActivity(),
                    )
                )
            } else {
                homeViewModel.launch(
                    MarketGameSettingsJob(
                        homeViewModel, MarketGameSettingsRequest(type), requireActivity(),
                    )
                )
            }

        } else {
            showToast(
                requireContext(),
                "Internet is not connected. Please check your connection and try again."
            )
        }
    }

    /**
     * Turns the current inputs into bid rows according to gameType. Modes not listed here, and
     * calls with a required field left empty, add nothing but still reach resetInputs at the end.
     */
    fun addBid() {
        if (gameType == "ODD_EVEN" && !TextUtils.isEmpty(binding.singleDigitLayout.edittextPoint.text.toString())) {

            // A radio button must be checked. With none checked the id is -1, findViewById finds
            // nothing and the !! throws.
            val checkedId = binding.singleDigitLayout.radioGroup.checkedRadioButtonId
            val radioButton = activity?.findViewById<RadioButton>(checkedId)
            val newBids = ArrayList<SingleDigitBidModel>()
            // Only the exact text "Even" takes this branch; anything else builds odd digits. Even
            // adds 0, 2, 4, 6 and 8, Odd adds 1, 3, 5, 7 and 9, so 10 points gives five rows and
            // 50 points in total.
            if (radioButton!!.text == "Even") {
                for (i in 0..8) {
                    if (i % 2 == 0) {
                        newBids.add(
                            SingleDigitBidModel(
                                "Good Morning",
                                i.toString(),
                                "",
                                binding.singleDigitLayout.edittextPoint.text.toString().toInt(),
                                binding.singleDigitLayout.edittextGameType.text.toString()
                            )
                        )
                    }
                }

            } else {
                for (i in 1..9) {
                    if (i % 2 != 0) {

                        newBids.add(
                            SingleDigitBidModel(
                                "Good Morning",
                                i.toString(),
                                "",
                                binding.singleDigitLayout.edittextPoint.text.toString().toInt(),
                                binding.singleDigitLayout.edittextGameType.text.toString()
                            )
                        )

                    }
                }

            }
            // ODD_EVEN replaces the whole list instead of merging, so repeating the action never
            // stacks points on earlier rows.
            bidList.clear()
            bidList.addAll(newBids)
            bidAdapter.updateBids(bidList)
            updateSubmitVisibility()
            updateTotals()
        } else if (gameType == "SINGLE_DIGIT" || gameType == "DOUBLE_DIGIT" || gameType == "SINGLE_PANA" || gameType == "DOUBLE_PANA" || gameType == "TRIPPLE_PANA") {
            // Both the digit and the points must be non-empty. If either is empty, nothing is
            // added.
            if (!TextUtils.isEmpty(binding.singleDigitLayout.edittextSingleDigit.text.toString())) {
                if (!TextUtils.isEmpty(binding.singleDigitLayout.edittextPoint.text.toString())) {
                    // The new row is keyed by the typed digit and carries the session text. It is
                    // kept only if no existing row has the same digit.
                    val newBid = SingleDigitBidModel(
                        "Good Morning",
                        binding.singleDigitLayout.edittextSingleDigit.text.toString(),
                        "",
                        binding.singleDigitLayout.edittextPoint.text.toString().toInt(),
                        binding.singleDigitLayout.edittextGameType.text.toString()
                    )
                    val duplicates = ArrayList<SingleDigitBidModel>()
                    var skip = false
                    if (bidList.isNotEmpty()) {
                        for (i in bidList.indices) {
                            val bid = bidList[i]
                            // Merging matches on digit only, so the same digit entered under OPEN
                            // and later under CLOSE adds to the first row. For example, a row "5"
                            // with 10 points plus a new 20 on "5" leaves one row with 30.
                            if (bid.digit == binding.singleDigitLayout.edittextSingleDigit.text.toString()) {
                                bid.point = bid.point + binding.singleDigitLayout.edittextPoint.text.toString().toInt()
                                bidList[i] = bid
                                skip = true
                                break
                            } else {
                                skip = false
                            }
                        }
                        if (!skip) {
                            duplicates.add(newBid)
                        }
                    } else {

                        duplicates.add(newBid)
                    }
                    // duplicates holds at most one new row, and it is empty when the points were
                    // merged into an existing row.
                    bidList.addAll(duplicates)
                    bidAdapter.updateBids(bidList)
                    updateSubmitVisibility()
                    updateTotals()
                }
            }
        } else if (gameType == "HALF_SANGAM_A" || gameType == "HALF_SANGAM_B" || gameType == "FULL_SANGAM") {
            // Open, close and points must all be filled, or nothing is added.
            if (!TextUtils.isEmpty(binding.singleDigitLayout.edittextOpenDigit.text.toString())) {
                if (!TextUtils.isEmpty(binding.singleDigitLayout.edittextClosePana.text.toString())) {
                    if (!TextUtils.isEmpty(binding.singleDigitLayout.edittextPoint.text.toString())) {
                        // Sangam rows keep "0" as the digit and put the pair in closePana joined
                        // by a dash, so open 4 and close 123 give "4-123". The session argument is
                        // empty, and the numeric digit lets updateTotals parse it.
                        val newBid = SingleDigitBidModel(
                            "Good Morning",
                            "0",
                            "${binding.singleDigitLayout.edittextOpenDigit.text}-${binding.singleDigitLayout.edittextClosePana.text}",
                            binding.singleDigitLayout.edittextPoint.text.toString().toInt(),
                            ""
                        )
                        val duplicates = ArrayList<SingleDigitBidModel>()
                        if (bidList.isNotEmpty()) {
                            var skip = false
                            for (i in bidList.indices) {
                                val bid = bidList[i]
                                // A row with the same open-close pair gets the new points added to
                                // it instead of a second row being created.
                                if (bid.closePana == "${binding.singleDigitLayout.edittextOpenDigit.text}-${binding.singleDigitLayout.edittextClosePana.text}") {
                                    bid.point = bid.point + binding.singleDigitLayout.edittextPoint.text.toString().toInt()
                                    bidList[i] = bid
                                    skip = true
                                    break
                                } else {
                                    skip = false
                                }
                            }
                            if (!skip) {
                                duplicates.add(newBid)

                            }
                        } else {
                            duplicates.add(newBid)

                        }
                        bidList.addAll(duplicates)
                        bidAdapter.updateBids(bidList)
                        updateSubmitVisibility()
                        updateTotals()
                    }
                }
            }
        }
        // Runs on every call, so partial input is cleared even when no row was added.
        resetInputs()
    }

    /**
     * Adds one row per value in translatedValues with the entered points, merging into any
     * existing row that has the same digit. Only PANEL_GROUP adds anything, but the inputs are
     * cleared in every case.
     */
    fun addPanelBids(translatedValues: ArrayList<String>) {
        if (gameType == "PANEL_GROUP") {
            if (!TextUtils.isEmpty(binding.singleDigitLayout.edittextSingleDigit.text.toString())) {
                if (!TextUtils.isEmpty(binding.singleDigitLayout.edittextSingleDigit.text.toString())) {
                    // The points text must parse as an Int, since each new row and each merge
                    // converts it with toInt.
                    if (!TextUtils.isEmpty(binding.singleDigitLayout.edittextPoint.text.toString())) {
                        val duplicates = ArrayList<SingleDigitBidModel>()
                        for (d in translatedValues) {
                            // closePana is built from the open and close fields, as in the sangam
                            // case of addBid.
                            val newBid = SingleDigitBidModel(
                                "Good Morning",
                                d,
                                "${binding.singleDigitLayout.edittextOpenDigit.text}-${binding.singleDigitLayout.edittextClosePana.text}",
                                binding.singleDigitLayout.edittextPoint.text.toString().toInt(),
                                binding.singleDigitLayout.edittextGameType.text.toString()
                            )
                            var skip = false
                            // Only rows already in bidList are searched, not rows queued in
                            // duplicates during this call. A value listed twice in
                            // translatedValues therefore becomes two rows.
                            if (bidList.isNotEmpty()) {
                                var outerBreak = false
                                for (i in bidList.indices) {
                                    val bid = bidList[i]
                                    if (bid.digit == d) {
                                        bid.point = bid.point + binding.singleDigitLayout.edittextPoint.text.toString().toInt()
                                        bidList[i] = bid
                                        outerBreak = true
                                        skip = true
                                        break
                                    }
                                }
                                // Skips queuing the new row when its points were merged into an
                                // existing one.
                                if (outerBreak) continue
                                if (skip) continue
                            }
                            duplicates.add(newBid)
                        }
                        // New rows are appended in translatedValues order after all merges are
                        // done.
                        bidList.addAll(duplicates)
                        bidAdapter.updateBids(bidList)
                        updateSubmitVisibility()
                        updateTotals()
                    }
                }
            }
        }
        resetInputs()
    }

    /**
     * Recomputes both totals from scratch, so they are correct after merges and removals. For
     * example, rows of 10, 20 and 5 points show 3 bids and 35 points.
     */
    fun updateTotals() {
        val totalBids = bidList.size
        var totalPoints = 0
        // Besides summing points, the loop parses every digit. A digit that is not an Int throws
        // here, before either total is written.
        for (bid in bidList) {
            // Every digit is expected to be numeric
            bid.digit.toInt()
            totalPoints += bid.point
        }

        binding.textviewTotalBid.text = totalBids.toString()
        binding.textviewTotalPoints.text = totalPoints.toString()
    }

    /**
     * Clears all four inputs, which may fire the text watchers attached in onViewCreated, then
     * focuses the field the current mode starts from.
     */
    fun resetInputs() {
        binding.singleDigitLayout.edittextOpenDigit.setText("")
        binding.singleDigitLayout.edittextClosePana.setText("")
        binding.singleDigitLayout.edittextSingleDigit.setText("")
        binding.singleDigitLayout.edittextPoint.setText("")

        // Modes not listed, including an empty gameType, keep whatever focus they already had.
        when (gameType) {
            "SINGLE_DIGIT", "DOUBLE_DIGIT", "SINGLE_PANA", "DOUBLE_PANA", "TRIPPLE_PANA", -> {
                binding.singleDigitLayout.edittextSingleDigit.requestFocus()
            }

            "HALF_SANGAM_A", "HALF_SANGAM_B", "FULL_SANGAM" -> {
                binding.singleDigitLayout.edittextOpenDigit.requestFocus()
            }

            "ODD_EVEN" -> {
                binding.singleDigitLayout.edittextPoint.requestFocus()

            }

            "PANEL_GROUP" -> {
                binding.singleDigitLayout.edittextSingleDigit.requestFocus()
            }

            "SP_MOTOR", "DP_MOTOR" -> {
                binding.singleDigitLayout.edittextSingleDigit.requestFocus()
            }
        }
    }

    /**
     * Fills each group list. addAll appends, so every extra call adds the same strings again.
     */
    fun buildPanelGroups() {
        panelGroup111.addAll(listOf("111", "116", "166", "666"))
        panelGroup112.addAll(listOf("112", "117", "126", "167", "266", "667"))
        panelGroup113.addAll(listOf("113", "118", "136", "168", "366", "668"))
        panelGroup114.addAll(listOf("114", "119", "146", "169", "466", "669"))
        panelGroup110.addAll(listOf("110", "115", "156", "160", "566", "660"))
        panelGroup122.addAll(listOf("122", "127", "177", "226", "267", "677"))
        panelGroup123.addAll(listOf("123", "128", "137", "178", "236", "268", "367", "678"))
        panelGroup124.addAll(listOf("124", "129", "147", "179", "246", "269", "467", "679"))
        panelGroup120.addAll(listOf("120", "125", "157", "170", "256", "260", "567", "670"))
        panelGroup133.addAll(listOf("133", "138", "188", "336", "368", "688"))
        panelGroup134.addAll(listOf("134", "139", "148", "189", "346", "369", "468", "689"))
        panelGroup130.addAll(listOf("130", "135", "158", "180", "356", "360", "568", "680"))
        panelGroup144.addAll(listOf("144", "149", "199", "446", "469", "699"))
        panelGroup140.addAll(listOf("140", "145", "159", "190", "456", "460", "569", "690"))
        panelGroup100.addAll(listOf("100", "150", "155", "556", "560", "600"))
        panelGroup222.addAll(listOf("222", "227", "277", "777"))
        panelGroup223.addAll(listOf("223", "228", "237", "278", "377", "778"))
        panelGroup224.addAll(listOf("224", "229", "247", "279", "477", "779"))
        panelGroup220.addAll(listOf("220", "225", "257", "270", "577", "770"))
        panelGroup233.addAll(listOf("233", "238", "288", "337", "378", "788"))
        panelGroup234.addAll(listOf("234", "239", "248", "289", "347", "379", "478", "789"))
        panelGroup230.addAll(listOf("230", "235", "258", "280", "357", "370", "578", "780"))
        panelGroup244.addAll(listOf("244", "249", "299", "447", "479", "799"))
        panelGroup240.addAll(listOf("240", "245", "259", "290", "457", "470", "579", "790"))
        panelGroup200.addAll(listOf("200", "250", "255", "557", "570", "700"))
        panelGroup333.addAll(listOf("333", "338", "388", "888"))
        panelGroup334.addAll(listOf("334", "339", "348", "389", "488", "889"))
        panelGroup330.addAll(listOf("330", "335", "358", "380", "588", "880"))
        panelGroup344.addAll(listOf("344", "349", "399", "448", "489", "899"))
        panelGroup340.addAll(listOf("340", "345", "359", "390", "458", "480", "589", "890"))
        panelGroup300.addAll(listOf("300", "350", "355", "558", "580", "800"))
        panelGroup444.addAll(listOf("444", "449", "499", "999"))
        panelGroup440.addAll(listOf("440", "445", "459", "490", "599", "990"))
        panelGroup400.addAll(listOf("400", "450", "455", "559", "590", "900"))
        panelGroup000.addAll(listOf("000", "500", "550", "555"))
    }

    /**
     * The reference is cleared even when the popup was already dismissed, so the next
     * showFilterPopup starts from null.
     */
    fun dismissPopup() {
        suggestionPopup?.let {
            if (it.isShowing) it.dismiss()
            suggestionPopup = null
        }
    }


    /**
     * position must be a valid index into bidList, because the row is removed by index and item is
     * not used to find it.
     */
    override fun removeBid(item: SingleDigitBidModel, position: Int) {
        bidList.removeAt(position)
        bidAdapter.updateBids(bidList)
        updateSubmitVisibility()
        updateTotals()
    }

    /**
     * Hides the bottom bar when bidList is empty and shows it otherwise. It is called after every
     * change to the list.
     */
    fun updateSubmitVisibility() {
        val set = if (bidList.size > 0) View.VISIBLE else View.GONE
        binding.linearBottom.visibility = set
    }

    companion object {
        /**
         * Passed as the last argument of AddBidItemClickListener in showFilterPopup.
         */
        const val defaultMode = 0

        @JvmStatic
        fun isDistinctDigits(number: Int): Boolean {
            val str = number.toString()
            val seen = mutableSetOf<Char>()
            for (ch in str) {
                if (seen.contains(ch)) return false
                seen.add(ch)
            }
            return true
        }

        @JvmStatic
        fun showFilterPopup(fragment: AddBidFragment, editText: AppCompatEditText, query: String) {
            fragment.dismissPopup()

            val inflater =
                fragment.activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with a null parent because a PopupWindow, not a view group, hosts this
            // view.
            val popupView = inflater.inflate(R.layout.alter_filter_layout, null)

            val rv = popupView.findViewById<RecyclerView>(R.id.recyclerView)
            rv.addItemDecoration(DividerItemDecoration(rv.context, DividerItemDecoration.VERTICAL))

            val filtered = fragment.allOptions.filter {
                it.contains(query, ignoreCase = false)
            }

            val popupAdapter = AlertFilterAdapter(fragment.requireContext())
            // The adapter gets a copy of filtered, while the click listener gets filtered itself,
            // so both see the same entries in the same order.
            popupAdapter.suggestions = filtered.toMutableList()
            popupAdapter.notifyDataSetChanged()
            rv.adapter = popupAdapter

            popupAdapter.notifyItemChanged(fragment.selectedIndex)

            popupAdapter.listener =
                AddBidItemClickListener(
                    editText, fragment, filtered, defaultMode
                )

            // Stored on the fragment so dismissPopup can close it later. Both width and height
            // wrap the content.
            fragment.suggestionPopup = PopupWindow(
                popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Outside-touchable and focusable, so the popup takes input focus and a touch outside
            // it dismisses it.
            fragment.suggestionPopup?.isOutsideTouchable = true
            fragment.suggestionPopup?.isFocusable = true



            // Anchors the popup directly below editText, aligned to its left edge.
            fragment.suggestionPopup?.showAsDropDown(editText)
        }
    }
}
