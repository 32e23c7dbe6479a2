/*
 * Invocation handler that routes calls made on a dynamic proxy to one named method of a target
 * object. A call is forwarded when its method name is in the allowed set, or when the set is
 * empty. Any other call returns null without touching the target.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.commons.lang3.reflect.MethodUtils;

public final class ReflectiveInvocationHandler implements InvocationHandler {
  public final Object target;
  public final String methodName;
  public final HashSet allowedMethods;

  public ReflectiveInvocationHandler(Object target, String methodName, String[] allowedMethods) {
    this.target = target;
    this.methodName = methodName;
    this.allowedMethods = new HashSet(Arrays.asList(allowedMethods));
  }

  @Override
  public final Object invoke(Object proxy, Method method, Object[] args)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    if (this.allowedMethods.isEmpty() || this.allowedMethods.contains(method.getName())) {
      Object object = this.target;
      // Looks for an accessible target method with the proxied method's parameter types. If one
      // exists, the call's arguments are passed; otherwise methodName is invoked with no
      // arguments. E.g. proxied run(String) with methodName "handle" calls handle(String) when it
      // exists, and handle() otherwise.
      Method accessibleMethod =
          MethodUtils.getAccessibleMethod(
              object.getClass(), this.methodName, method.getParameterTypes());
      return accessibleMethod != null
          ? MethodUtils.invokeMethod(object, this.methodName, args)
          : MethodUtils.invokeMethod(object, this.methodName);
    } else {
      return null;
    }
  }
}
