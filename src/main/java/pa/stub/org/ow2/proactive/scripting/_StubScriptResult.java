/*
 * Wraps a ScriptResult so that reading or changing it can go through a proxy as method-call
 * objects rather than touching the local fields. The static initializer resolves nine methods once
 * into overridenMethods, and each override reads its own fixed slot there. With
 * outsideOfConstructor true, an override passes a MethodCall to myProxy.reify and casts the reply;
 * with it false, the ScriptResult code runs. Its three argument constructors forward to the
 * matching ScriptResult constructors, alongside the empty one.
 */
package pa.stub.org.ow2.proactive.scripting;

 public  class  _StubScriptResult extends org.ow2.proactive.scripting.ScriptResult implements org.objectweb.proactive.core.mop.StubObject  {
  
  
  /**
   * Empty constructor
   */
  public _StubScriptResult() {}
  
  
  /**
   * Constructor calling super's constructor
   */
  @SuppressWarnings("unchecked")
  public _StubScriptResult(java.lang.Object result, java.lang.Throwable exception) {

    // Field initializers of this class run only after this super call returns, so code in the
    // ScriptResult constructor sees outsideOfConstructor as false and its overridden calls stay
    // local.
    super(result, exception);

  }
  @SuppressWarnings("unchecked")
  public _StubScriptResult(java.lang.Object result) {

    // Same forwarding for a result given without an exception.
    super(result);

  }
  @SuppressWarnings("unchecked")
  public _StubScriptResult(java.lang.Throwable exception) {

    // Same forwarding for an exception given without a result.
    super(exception);

  }
  /**
   * When true, method calls are reified through the proxy
   */
    boolean outsideOfConstructor = true;
    /**
     * Null until setProxy is called; every proxied override dereferences it, so the proxy must be
     * set first.
     */
    org.objectweb.proactive.core.mop.Proxy myProxy ;
   public  org.objectweb.proactive.core.mop.Proxy getProxy() {
      	return this.myProxy;
      }
      
      
      public  void setProxy(org.objectweb.proactive.core.mop.Proxy myProxy) {
      	this.myProxy = myProxy;
      }
      
 
  
  // ------------------------- //
  // - Generic Types Mapping - //
  // ------------------------- //
   static java.util.Map genericTypesMapping;
  
  
  // ----------------------------- //
  // - Overriden Method objects - //
  // ----------------------------- //
  static java.lang.reflect.Method[] overridenMethods;
  
  static {
    // Any lookup failure is rethrown unchanged by sneakyThrow, so a missing or renamed method
    // makes the stub class fail to initialize.
    try {
      	java.lang.Class[] emptyTypeArray = new java.lang.Class[]{};
  	Class.forName("org.ow2.proactive.scripting.ScriptResult").getTypeParameters();
  	genericTypesMapping = new java.util.HashMap<>();
  	// Nine slots, matching the nine lookups below; the index used in each override must point at
  	// the same method as the slot filled here.
  	overridenMethods = new java.lang.reflect.Method[9];
       
    /* Declaring classes of the overridden methods: the stubbed class and its supertypes */
      java.lang.Class[] declaringClasses = new java.lang.Class[]{Class.forName("org.ow2.proactive.scripting.ScriptResult"),Class.forName("java.lang.Object"),Class.forName("java.io.Serializable")};

  
    // Methods from Object are taken from declaringClasses[1], because getDeclaredMethod sees only
    // methods declared on the class it is asked.
    overridenMethods[0] = declaringClasses[1].getDeclaredMethod("clone",new java.lang.Class[]{});
    
    overridenMethods[1] = declaringClasses[1].getDeclaredMethod("equals",new java.lang.Class[]{Class.forName("java.lang.Object")});
    
    overridenMethods[2] = declaringClasses[1].getDeclaredMethod("hashCode",new java.lang.Class[]{});
    
    // The accessors getResult, getOutput, errorOccured and getException take no parameters, so
    // each is found with an empty type array.
    overridenMethods[3] = declaringClasses[0].getDeclaredMethod("getResult",new java.lang.Class[]{});
    
    overridenMethods[4] = declaringClasses[0].getDeclaredMethod("getOutput",new java.lang.Class[]{});
    
    overridenMethods[5] = declaringClasses[0].getDeclaredMethod("errorOccured",new java.lang.Class[]{});
    
    // setOutput is resolved with exactly one String parameter.
    overridenMethods[6] = declaringClasses[0].getDeclaredMethod("setOutput",new java.lang.Class[]{Class.forName("java.lang.String")});
    
    overridenMethods[7] = declaringClasses[1].getDeclaredMethod("toString",new java.lang.Class[]{});
    
    overridenMethods[8] = declaringClasses[0].getDeclaredMethod("getException",new java.lang.Class[]{});
   
    } catch(Throwable e) {
      throw sneakyThrow(e);
    }
  }
  
  
       

  public  java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    if (outsideOfConstructor) {
      return  (java.lang.Object) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0], new Object[]{}, genericTypesMapping));
    }
    else {
      return  super.clone();
    }
  }
  

  public  boolean equals(java.lang.Object arg0) {
    if (outsideOfConstructor) {
      // The Boolean cast unboxes the proxy's reply; a null reply would throw NullPointerException.
      return  (Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1], new Object[]{arg0}, genericTypesMapping));
    }
    else {
      return  super.equals(arg0);
    }
  }
  

  public  int hashCode() {
    if (outsideOfConstructor) {
      // The hash code arrives boxed as an Integer and is unboxed by the cast.
      return  (Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2], new Object[]{}, genericTypesMapping));
    }
    else {
      return  super.hashCode();
    }
  }
  

  public  java.lang.Object getResult() {
    if (outsideOfConstructor) {
      return  (java.lang.Object) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3], new Object[]{}, genericTypesMapping));
    }
    else {
      return  super.getResult();
    }
  }
  

  public  java.lang.String getOutput() {
    if (outsideOfConstructor) {
      return  (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4], new Object[]{}, genericTypesMapping));
    }
    else {
      return  super.getOutput();
    }
  }
  

  public  boolean errorOccured() {
    if (outsideOfConstructor) {
      // Same unboxing as equals: the reply must be a non-null Boolean, or this line throws.
      return  (Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5], new Object[]{}, genericTypesMapping));
    }
    else {
      return  super.errorOccured();
    }
  }
  

  public  void setOutput(java.lang.String arg0) {
    if (outsideOfConstructor) {
      // The new output string is sent as the only argument, and the proxy's return value is not
      // used.
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6], new Object[]{arg0}, genericTypesMapping));
    }
    else {
      super.setOutput(arg0);
    }
  }
  

  public  java.lang.String toString() {
    if (outsideOfConstructor) {
      return  (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[7], new Object[]{}, genericTypesMapping));
    }
    else {
      return  super.toString();
    }
  }
  

  public  java.lang.Throwable getException() {
    if (outsideOfConstructor) {
      // The Throwable is returned as a value read through the proxy, not thrown; it may be null.
      return  (java.lang.Throwable) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8], new Object[]{}, genericTypesMapping));
    }
    else {
      return  super.getException();
    }
  }
  

      /**
       * An erased, unchecked cast to T lets this throw any Throwable, checked ones included,
       * without declaring or wrapping it.
       */
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }
 }
