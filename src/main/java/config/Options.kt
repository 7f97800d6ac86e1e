package config

/** Options a processing pipeline runs with. */
class Options
