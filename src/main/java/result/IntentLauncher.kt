package result

import android.content.Intent

/** Activity Result API launcher of intents, under the name its callers use. */
typealias IntentLauncher = androidx.activity.result.ActivityResultLauncher<Intent>
