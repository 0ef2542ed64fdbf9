package nap

/** A power nap ("obbelia") that ends, and rings, at endTime (epoch millis). */
class PowernapRequest(val endTime: Long)
