package app.compose;

/**
 * Source of a dq.f_2 flag. TrueFlagSource returns one fixed shared instance.
 */
public interface FlagSource {
    dq.f_2 getFlag();
}
