package ObroZo.Values;

/**
 * Interface for raw Values (item or link)
 *
 */

public interface RawValues {
}
