package resources;

/**
 * String resource ids, pinned in res/values/public.xml. Each field holds an identifier, not the
 * text: look it up through the Resources.
 */
public final class Strings {

  public static int sanctions_block_button = 2131952384;

  public static int sanctions_block_message = 2131952385;

  private Strings() {
  }
}
