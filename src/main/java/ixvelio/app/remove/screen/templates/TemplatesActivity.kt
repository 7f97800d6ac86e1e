package ixvelio.app.remove.screen.templates

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import ixvelio.app.remove.melvovan.screen.home.list.TemplateListFragment

/** Template list screen: hosts [TemplateListFragment], opened at the category passed as "category_id". */
class TemplatesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On re-creation the fragment manager restores the fragment it already holds.
        if (savedInstanceState == null) {
            val fragment = TemplateListFragment().apply {
                arguments = bundleOf("selectedCategory" to intent.getStringExtra("category_id"))
            }
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }
}
