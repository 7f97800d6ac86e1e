package ixvelio.app.remove.data

/** Remote SUBSCRIPTION_CONFIG value; its fields are read by no caller yet, so it carries none. */
class SubscriptionConfig
