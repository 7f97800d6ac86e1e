/*
 * Inflates the developer layout, attaches a listener to the back button and fills one text view
 * with the package name, the version name and the long version code read from the package manager.
 */
package ixvelio.app.remove.screen.developer

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.pm.PackageInfoCompat
import app.editor.listeners.ViewActionListener
import ixvelio.app.remove.R

/** The developer screen: the installed build (package, version name and code); back closes it. */
class DeveloperActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_developer)

        // requireViewById throws if the layout has no view with this id, so a renamed id fails as
        // soon as the screen opens.
        ActivityCompat.requireViewById<ImageButton>(this, R.id.developerBackButton).setOnClickListener(ViewActionListener(this, 5))

        // Flags 0 ask for the basic package info only; getLongVersionCode reads the version code
        // on old and new API levels alike, giving e.g. "1.2 (42)" on the second line.
        val info = packageManager.getPackageInfo(packageName, 0)
        ActivityCompat.requireViewById<TextView>(this, R.id.developerBuildInfo).text =
            "$packageName\n${info.versionName} (${PackageInfoCompat.getLongVersionCode(info)})"
    }
}
