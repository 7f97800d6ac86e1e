package app.device

/** The device information provider under the name the ads module registers it by. */
typealias DeviceInfoProvider = analytics.DeviceInfoProvider
