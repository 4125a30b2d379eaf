package context;

/**
 * What an Initializable is started with.
 */
public interface InitializationContext {
}
