/*
 * Registers a notification channel with the system NotificationManager, building and configuring
 * it through NotificationChannelHelper; below Android O the call does nothing.
 */
package app.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.compat.NotificationChannelHelper

class NotificationChannelCreator(val context: Context) {
	fun createChannel(id: String, name: String, description: String?, importance: Int) {
		// 检查当前 SDK 版本是否支持通知渠道
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannelHelper.prepare()
			// 创建通知渠道
			val channel = NotificationChannelHelper.newChannel(importance, id, name).apply {
				// A null description leaves the channel description unset.
				description?.let { setDescription(it) }
			}
			NotificationChannelHelper.configure(channel)
			// 获取通知管理器并创建渠道
			val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
			// configure runs before registration, so any changes it makes to the channel are part
			// of what is registered.
			notificationManager.createNotificationChannel(channel)
		}
	}
}
