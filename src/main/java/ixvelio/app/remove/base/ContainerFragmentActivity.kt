package ixvelio.app.remove.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.remove.premium.BaseActivity

/**
 * Hosts the Fragment whose fully-qualified class name is passed in the
 * [KEY_FRAGMENT] intent extra; the intent's extras are forwarded as the
 * fragment's arguments.
 */
class ContainerFragmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra fails fast here, before any fragment is created, so the activity never
        // shows an empty container.
        val className = intent?.getStringExtra(KEY_FRAGMENT)
            ?: throw IllegalArgumentException("Required value was null.")

        // Instantiate the Fragment by name through its no-arg constructor
        val fragment = Class.forName(className).getDeclaredConstructor().newInstance() as Fragment
        // The whole extras bundle, including KEY_FRAGMENT itself, becomes the fragment's
        // arguments.
        fragment.arguments = intent?.extras

        supportFragmentManager.commit {
            add(android.R.id.content, fragment, null)
        }
    }

    companion object {
        /** Intent extra key holding the target Fragment's fully-qualified class name. */
        const val KEY_FRAGMENT: String = "KEY_FRAGMENT"
    }
}
