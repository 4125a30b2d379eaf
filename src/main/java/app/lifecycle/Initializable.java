/*
 * Declares a component that exposes a context and name and has an initialize step.
 */
package app.lifecycle;

import context.InitializationContext;

public interface Initializable {

   InitializationContext getContext();

   String getName();

   void initialize();

}
