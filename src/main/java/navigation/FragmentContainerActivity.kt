package navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ixvelio.app.remove.R

/**
 * A screen that shows one fragment full screen: the fragment class named in its intent, given the
 * intent's arguments (the editor opens its template list this way; the list sets the result).
 */
class FragmentContainerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container_host })
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(EXTRA_ARGUMENTS)
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container_host, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_FRAGMENT = "container_fragment"
        const val EXTRA_ARGUMENTS = "container_arguments"
    }
}

/** The intent of a [FragmentContainerActivity] showing [fragment] with [arguments]. */
fun Context.createContainerIntent(fragment: Class<out Fragment>, arguments: Bundle): Intent =
    Intent(this, FragmentContainerActivity::class.java)
        .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, fragment.name)
        .putExtra(FragmentContainerActivity.EXTRA_ARGUMENTS, arguments)
