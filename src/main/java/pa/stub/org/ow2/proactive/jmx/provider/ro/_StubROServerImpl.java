/*
 * Lets an ROServerImpl stand in locally while its calls are turned into method-call objects and
 * passed to a proxy instead of running here. A static initializer resolves the ten overridden
 * methods once into overridenMethods, and each override reads its own fixed slot from that array.
 * Each override checks outsideOfConstructor. When it is true, the override wraps the Method and
 * its arguments with getMethodCall, hands them to myProxy.reify and casts the reply. When it is
 * false, it runs the superclass code.
 */
package pa.stub.org.ow2.proactive.jmx.provider.ro;

 public  class  _StubROServerImpl extends org.ow2.proactive.jmx.provider.ro.ROServerImpl implements org.objectweb.proactive.core.mop.StubObject  {
  
  
  /**
   * Empty constructor
   */
  public _StubROServerImpl() {}
  
  
  /**
   * Constructor calling super's constructor
   */
  public _StubROServerImpl(javax.management.MBeanServer mbeanServer, java.util.Map environment) {

    // While this super constructor runs, outsideOfConstructor still holds its default false,
    // because field initializers run only after super returns. Any overridden method that
    // ROServerImpl's constructor calls therefore takes the local branch instead of dereferencing
    // the still-null myProxy.
    super(mbeanServer, environment);

  }
  /**
   * When true, method calls are reified through the proxy
   */
    boolean outsideOfConstructor = true;
    /**
     * Receiver of every reified call; it is null until setProxy runs, so a call made with
     * outsideOfConstructor true before then throws NullPointerException.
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
    // A failed lookup, such as a renamed method or a class that cannot be loaded, is rethrown as
    // is through sneakyThrow, so initializing the stub class fails instead of leaving unset slots
    // in overridenMethods.
    try {
      	java.lang.Class[] emptyTypeArray = new java.lang.Class[]{};
  	Class.forName("org.ow2.proactive.jmx.provider.ro.ROServerImpl").getTypeParameters();
  	// One shared map passed with every MethodCall built below; no code in this class adds entries
  	// to it.
  	genericTypesMapping = new java.util.HashMap<>();
  	// The length must equal the number of lookups below, and each override reads a hard-coded
  	// index, so slot order and array size have to change together with the override list.
  	overridenMethods = new java.lang.reflect.Method[10];
       
    /* Declaring classes of the overridden methods: the stubbed class and its supertypes */
      java.lang.Class[] declaringClasses = new java.lang.Class[]{Class.forName("org.ow2.proactive.jmx.provider.ro.ROServerImpl"),Class.forName("java.lang.Object"),Class.forName("java.io.Serializable")};

  
    // Object's own methods are looked up on declaringClasses[1], because getDeclaredMethod only
    // finds methods declared directly on the class it is called on.
    overridenMethods[0] = declaringClasses[1].getDeclaredMethod("clone",new java.lang.Class[]{});
    
    overridenMethods[1] = declaringClasses[0].getDeclaredMethod("getMBeanServer",new java.lang.Class[]{});
    
    overridenMethods[2] = declaringClasses[1].getDeclaredMethod("equals",new java.lang.Class[]{Class.forName("java.lang.Object")});
    
    overridenMethods[3] = declaringClasses[0].getDeclaredMethod("getRemoteObjectExposer",new java.lang.Class[]{});
    
    overridenMethods[4] = declaringClasses[1].getDeclaredMethod("hashCode",new java.lang.Class[]{});
    
    overridenMethods[5] = declaringClasses[0].getDeclaredMethod("close",new java.lang.Class[]{});
    
    // Parameter types must match exactly, so setMBeanServer is found only with a single
    // MBeanServer parameter type.
    overridenMethods[6] = declaringClasses[0].getDeclaredMethod("setMBeanServer",new java.lang.Class[]{Class.forName("javax.management.MBeanServer")});
    
    overridenMethods[7] = declaringClasses[1].getDeclaredMethod("toString",new java.lang.Class[]{});
    
    overridenMethods[8] = declaringClasses[0].getDeclaredMethod("newClient",new java.lang.Class[]{Class.forName("java.lang.Object")});
    
    overridenMethods[9] = declaringClasses[0].getDeclaredMethod("closeConnectionById",new java.lang.Class[]{Class.forName("java.lang.String")});
   
    } catch(Throwable e) {
      throw sneakyThrow(e);
    }
  }
  
  
       

  public  java.lang.Object clone() throws java.lang.CloneNotSupportedException {
    if (outsideOfConstructor) {
      // Builds a MethodCall from slot 0 with no arguments and lets the proxy decide how it runs;
      // the Object it returns is passed back unchanged.
      return  (java.lang.Object) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[0], new Object[]{}, genericTypesMapping));
    }
    else {
      return  super.clone();
    }
  }
  

  @Override
  public  javax.management.MBeanServer getMBeanServer() {
    if (outsideOfConstructor) {
      return  (javax.management.MBeanServer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[1], new Object[]{}, genericTypesMapping));
    }
    else {
      return  super.getMBeanServer();
    }
  }
  

  public  boolean equals(java.lang.Object arg0) {
    if (outsideOfConstructor) {
      // The proxy returns the answer boxed, and the cast to Boolean unboxes it, so a null reply
      // from reify would throw NullPointerException here.
      return  (Boolean) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[2], new Object[]{arg0}, genericTypesMapping));
    }
    else {
      return  super.equals(arg0);
    }
  }
  

  public  org.objectweb.proactive.core.remoteobject.RemoteObjectExposer getRemoteObjectExposer() {
    if (outsideOfConstructor) {
      return  (org.objectweb.proactive.core.remoteobject.RemoteObjectExposer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[3], new Object[]{}, genericTypesMapping));
    }
    else {
      return  super.getRemoteObjectExposer();
    }
  }
  

  public  int hashCode() {
    if (outsideOfConstructor) {
      return  (Integer) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[4], new Object[]{}, genericTypesMapping));
    }
    else {
      return  super.hashCode();
    }
  }
  
  @Override
  public  void close() throws java.io.IOException {
    if (outsideOfConstructor) {
      // Void calls still go through reify; whatever it returns is dropped.
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[5], new Object[]{}, genericTypesMapping));
    }
    else {
      super.close();
    }
  }
  

  public  void setMBeanServer(javax.management.MBeanServer arg0) {
    if (outsideOfConstructor) {
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[6], new Object[]{arg0}, genericTypesMapping));
    }
    else {
      super.setMBeanServer(arg0);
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
  
  @Override
  public  org.ow2.proactive.jmx.provider.ro.ROConnection newClient(java.lang.Object arg0) throws java.io.IOException {
    if (outsideOfConstructor) {
      // The argument travels as a one-element Object array, matching the single Object parameter
      // recorded for newClient in slot 8.
      return  (org.ow2.proactive.jmx.provider.ro.ROConnection) myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[8], new Object[]{arg0}, genericTypesMapping));
    }
    else {
      return  super.newClient(arg0);
    }
  }
  

  public  void closeConnectionById(java.lang.String arg0) throws java.io.IOException {
    if (outsideOfConstructor) {
      myProxy.reify(org.objectweb.proactive.core.mop.MethodCall.getMethodCall(overridenMethods[9], new Object[]{arg0}, genericTypesMapping));
    }
    else {
      super.closeConnectionById(arg0);
    }
  }
  

      /**
       * The cast to T is unchecked and erased, so the Throwable is thrown unchanged whether
       * checked or not. The RuntimeException return type only lets callers write throw
       * sneakyThrow(e) so the compiler treats the block as ending there.
       */
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }
 }
