package ixvelio.app.remove.screen.editor.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.editor.EditorActionHandler
import app.editor.loadTemplateCategories
import app.model2.SnapService
import editor.NavigationStack
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.assistant.view.AssistantMenuView
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.editor.stickers.StickerMenuView

/**
 * The main editor's menu area: the tools list on the tools and portrait tabs, and the filter,
 * adjust and assistant menus on their tabs. Picks go to [listener].
 */
class EditorMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Receives the menu's picks; the editor sets its action handler here. */
    var listener: EditorMenuCallback? = null
        private set

    /** The menu's listener under the name the AI effect menu's "none" click reads. */
    val effectListener: EditorMenuCallback? get() = listener

    /** The menu's listener under the name the template menu's retry reads. */
    val effectTarget: EditorMenuCallback? get() = listener

    val menuFilter: LutFilterMenuView
    val menuAdjust: AdjustMenuView
    val menuAssistant: AssistantMenuView
    /** The stickers tab's menu; a picked sticker goes to the canvas through the listener. */
    val menuSticker: StickerMenuView
    /** The AI effect tab's menu; a picked effect reaches the listener through [MenuItemSelectionListener]. */
    val menuAiEffect: AiEffectMenuView
    /** The templates tab's menu. */
    val menuTemplate: TemplateMenuView
    private val addTextButton: TextView
    /** The text tab's options of the selected text layer. */
    val menuText: TextMenuView
    private var textMenuCallbacks: EditorActionHandler? = null
    private val toolsList: RecyclerView

    private var allTools: List<SnapService> = emptyList()
    private var portraitTools: List<SnapService> = emptyList()
    private var selectedTab: NavigationStack = NavigationStack.TOOLS
    private var templatesRequested = false
    /** The tools list's models: the services of the tab, a tapped one opening through the listener. */
    private val servicesController = ServicesEpoxyController().apply { callbacks = MenuServiceCallback(this@EditorMenuView, 0) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_editor_menu, this, true)
        toolsList = requireViewById(R.id.menuToolsList)
        menuFilter = requireViewById(R.id.menuFilter)
        menuAdjust = requireViewById(R.id.menuAdjust)
        menuAssistant = requireViewById(R.id.menuAssistant)
        menuSticker = requireViewById(R.id.menuSticker)
        menuAiEffect = requireViewById(R.id.menuAiEffect)
        menuTemplate = requireViewById(R.id.menuTemplate)
        addTextButton = requireViewById(R.id.menuAddText)
        menuText = requireViewById(R.id.menuText)
        addTextButton.setOnClickListener { textMenuCallbacks?.onAddText() }
        toolsList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        toolsList.adapter = servicesController.adapter
        // A filter picked (or the picked one dismissed) goes to the editor's action handler.
        menuFilter.setCallbacks(MenuItemSelectionListener(this))
        menuAiEffect.setCallbacks(MenuItemSelectionListener(this))
        menuTemplate.setCallbacks(MenuItemSelectionListener(this))
        menuSticker.selectionCallback = MenuItemSelectionListener(this)
    }

    /** Receives the text tab's picks (adding a text layer). */
    fun setTextMenuCallbacks(callbacks: EditorActionHandler?) {
        textMenuCallbacks = callbacks
    }

    /** The menu's callback, under the name the sub-menus' item callbacks read it by. */
    val callback: EditorMenuCallback? get() = listener

    /** The same callback, under the name the template menu's action listener reads it by. */
    val aiEffectTarget: EditorMenuCallback? get() = listener

    fun setCallbacks(callbacks: EditorMenuCallback?) {
        listener = callbacks
    }

    /** Shows the menu of [tab]; tabs without a menu here leave the area empty. */
    fun setSelectedTab(tab: NavigationStack) {
        selectedTab = tab
        toolsList.visibility = if (tab == NavigationStack.TOOLS || tab == NavigationStack.PORTRAIT) View.VISIBLE else View.GONE
        menuFilter.visibility = if (tab == NavigationStack.FILTERS) View.VISIBLE else View.GONE
        menuAdjust.visibility = if (tab == NavigationStack.ADJUST) View.VISIBLE else View.GONE
        menuAssistant.visibility = if (tab == NavigationStack.ASSISTANT) View.VISIBLE else View.GONE
        menuSticker.visibility = if (tab == NavigationStack.STICKERS) View.VISIBLE else View.GONE
        menuAiEffect.visibility = if (tab == NavigationStack.AI_EFFECT) View.VISIBLE else View.GONE
        menuTemplate.visibility = if (tab == NavigationStack.TEMPLATES) View.VISIBLE else View.GONE
        // The template categories load the first time the templates tab opens.
        if (tab == NavigationStack.TEMPLATES && !templatesRequested) {
            templatesRequested = true
            (listener as? EditorActionHandler)?.loadTemplateCategories()
        }
        addTextButton.visibility = if (tab == NavigationStack.TEXT) View.VISIBLE else View.GONE
        menuText.visibility = if (tab == NavigationStack.TEXT) View.VISIBLE else View.GONE
        showTools()
    }

    /** The tools of the tools tab; entries that are not services are skipped. */
    fun setAllTools(tools: List<*>) {
        allTools = tools.filterIsInstance<SnapService>()
        showTools()
    }

    /** The tools of the portrait tab; entries that are not services are skipped. */
    fun setPortraitTools(tools: List<*>) {
        portraitTools = tools.filterIsInstance<SnapService>()
        showTools()
    }

    /** The services listed on the tools tab. */
    fun getServices(): List<SnapService> = allTools

    /** The tools list under the name the scroll-to-service task reads its services through. */
    val listView: EditorMenuView get() = this

    /** The tools list's recycler, under the name the scroll-to-service task scrolls it by. */
    val recyclerBinding: ToolsListBinding by lazy(LazyThreadSafetyMode.NONE) { ToolsListBinding(toolsList) }

    /** The views of the tools list. */
    class ToolsListBinding(val recyclerView: RecyclerView)

    private fun showTools() {
        servicesController.services = if (selectedTab == NavigationStack.PORTRAIT) portraitTools else allTools
    }
}
