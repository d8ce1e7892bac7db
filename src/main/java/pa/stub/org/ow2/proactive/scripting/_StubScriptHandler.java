package pa.stub.org.ow2.proactive.scripting;

 /**
  * Only the no-argument constructor exists, so ScriptHandler's own constructor runs with
  * outsideOfConstructor still false and any overridden method it calls stays local.
  */
 public  class  _StubScriptHandler extends org.ow2.proactive.scripting.ScriptHandler implements org.objectweb.proactive.core.mop.StubObject  {
  
  
  /**
   * Empty constructor
   */
  public _StubScriptHandler() {}
  
  
  /**
   * When true, method calls are reified through the proxy
   */
    boolean outsideOfConstructor = true;
    /**
     * Set only through setProxy; until then it is null, and any proxied call throws
     * NullPointerException.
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
    try {
      	java.lang.Class[] emptyTypeArray = new java.lang.Class[]{};
  	Class.forName("org.ow2.proactive.scripting.ScriptHandler").getTypeParameters();
  	genericTypesMapping = new java.util.HashMap<>();
  	// Seven slots, one for each getDeclaredMethod call below; adding an override means growing
  	// this array and keeping the index in the new method in line.
  	overridenMethods = new java.lang.reflect.Method[7];
       
    /* Declaring classes of the overridden methods: the stubbed class and its supertypes */
      java.lang.Class[] declaringClasses = new java.lang.Class[]{Class.forName("org.ow2.proactive.scripting.ScriptHandler"),Class.forName("java.lang.Object"),Class.forName("java.io.Serializable")};

  
    // clone, equals, hashCode and toString are resolved on Object, not on ScriptHandler.
    overridenMethods[0] = declaringClasses[1].getDeclaredMethod("clone",new java.lang.Class[]{});
    
    // addBinding is looked up with exactly (String, Object); a changed signature in ScriptHandler
    // makes this lookup throw NoSuchMethodException and stops the class from loading.
    overridenMethods[1] = declaringClasses[0].getDeclaredMethod("addBinding",new java.lang.Class[]{Class.forName("java.lang.String"),Class.forName("java.lang.Object")});
    
    overridenMethods[2] = declaringClasses[1].getDeclaredMethod("equals",new java.lang.Class[]{Class.forName("java.lang.Object")});
    
    overridenMethods[3] = declaringClasses[1].getDeclaredMethod("hashCode",new java.lang.Class[]{});
    
    overridenMethods[4] = declaringClasses[0].getDeclaredMethod("destroy",new java.lang.Class[]{});
    
    overridenMethods[5] = declaringClasses[0].getDeclaredMethod("handle",new java.lang.Class[]{Class.forName("org.ow2.proactive.scripting.Script")});
    
    overridenMethods[6] = declaringClasses[1].getDeclaredMethod("toString",new java.lang.Class[]{});
   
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
  

  @SuppressWarnings("unchecked")
  @Override
  public  void addBinding(java.lang.String arg0, java.lang.Object arg1) {
    if (outsideOfConstructor) {
      // Both arguments go into the Object array in declaration order, which is the order the
      // recorded Method expects.
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1], new Object[]{arg0, arg1}, genericTypesMapping));
    }
    else {
      super.addBinding(arg0, arg1);
    }
  }
  

  public  boolean equals(java.lang.Object arg0) {
    if (outsideOfConstructor) {
      // Boxed reply unboxed by the Boolean cast; a null from the proxy would throw
      // NullPointerException.
      return  (Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2], new Object[]{arg0}, genericTypesMapping));
    }
    else {
      return  super.equals(arg0);
    }
  }
  

  public  int hashCode() {
    if (outsideOfConstructor) {
      return  (Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3], new Object[]{}, genericTypesMapping));
    }
    else {
      return  super.hashCode();
    }
  }
  
  @Override
  public  void destroy() {
    if (outsideOfConstructor) {
      // No result is expected from destroy, so the value reify returns is ignored.
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4], new Object[]{}, genericTypesMapping));
    }
    else {
      super.destroy();
    }
  }
  
  @Override
  public  org.ow2.proactive.scripting.ScriptResult handle(org.ow2.proactive.scripting.Script arg0) {
    if (outsideOfConstructor) {
      // The Script argument is forwarded as is, and the reply is cast to ScriptResult; a reply of
      // another type fails with ClassCastException.
      return  (org.ow2.proactive.scripting.ScriptResult) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5], new Object[]{arg0}, genericTypesMapping));
    }
    else {
      return  super.handle(arg0);
    }
  }
  
  @SuppressWarnings("unchecked")
  @Override
  public  java.lang.String toString() {
    if (outsideOfConstructor) {
      return  (java.lang.String) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6], new Object[]{}, genericTypesMapping));
    }
    else {
      return  super.toString();
    }
  }
  

      /**
       * Rethrows any Throwable without wrapping by way of an unchecked, erased cast to T, so
       * checked exceptions from the initializer escape unchanged.
       */
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }
 }
