/*
 * Runs a small Jython module that defines a Python class jyapplet, based on swing.JApplet, whose
 * init asks for a first and a last name and then shows them in one message dialog. The nested
 * _PyInner holds the module's constants and code objects, and call_function routes each code
 * object's index to its static body. The outer Java class is the proxy: its constructor calls
 * Py.initProxy, and init() forwards to a Python attribute named init when one is found. Most other
 * overrides only delegate to JApplet, and classDictInit publishes their names as __supernames__.
 */
import javax.swing.JApplet;

import org.python.core.ClassDictInit;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInstance;
import org.python.core.PyObject;
import org.python.core.PyProxy;
import org.python.core.PyRunnable;
import org.python.core.PyString;
import org.python.core.PySystemState;
import org.python.core.imp;

public class jyapplet extends JApplet implements PyProxy,ClassDictInit {
    /**
     * Function table for the module. The integers 0, 1 and 2 given right after funcTable in
     * initConstants match the cases of call_function.
     */
    public static class _PyInner extends PyFunctionTable implements PyRunnable {
        private static PyObject s$0;
        private static PyObject s$1;
        private static PyObject s$2;
        private static PyObject s$3;
        private static PyObject s$4;
        private static PyObject s$5;
        private static PyFunctionTable funcTable;
        private static PyCode c$0_init;
        private static PyCode c$1_jyapplet;
        private static PyCode c$2_main;

        /**
         * Must run before any body uses an s$ or c$ field. Only getMain calls it, and only while
         * c$2_main is still null.
         */
        private static void initConstants() {
            s$0=Py.newString("Enter your first name");
            s$1=Py.newString("Enter your last name");
            s$2=Py.newString("Your name is ");
            s$3=Py.newString(" ");
            s$4=Py.newString("title");
            s$5=Py.newString("/data/home1/someuser/jython/GG-Ch2/jyapplet.py");
            funcTable=new _PyInner();
            c$0_init=Py.newCode(1,new String[]{"self","lastName","firstName"},"/data/home1/someuser/jython/GG-Ch2/jyapplet.py","init",false,false,funcTable,0,null,null,0,1);
            c$1_jyapplet=Py.newCode(0,new String[]{},"/data/home1/someuser/jython/GG-Ch2/jyapplet.py","jyapplet",false,false,funcTable,1,null,null,0,0);
            c$2_main=Py.newCode(0,new String[]{},"/data/home1/someuser/jython/GG-Ch2/jyapplet.py","main",false,false,funcTable,2,null,null,0,0);
        }

        public PyCode getMain() {
            // c$2_main is the last field assigned in initConstants, so a non-null value means
            // every constant before it is already set.
            if (c$2_main==null) _PyInner.initConstants();
            return c$2_main;
        }

        public PyObject call_function(int index, PyFrame frame) {
            switch (index){
                case 0:
                return _PyInner.init$0(frame);
                case 1:
                return _PyInner.jyapplet$1(frame);
                case 2:
                return _PyInner.main$2(frame);
                // Any index other than 0 to 2 yields null.
                default:
                return null;
            }
        }

        /**
         * The local slots follow the name order given to c$0_init: 0 is self, 1 is lastName and 2
         * is firstName. For example, entering Ada and then Lee gives s$2 + "Ada" + " " + "Lee",
         * which is "Your name is Ada Lee", shown with s$4 as the dialog title.
         */
        private static PyObject init$0(PyFrame frame) {
            // The first-name prompt runs first, and its answer goes to slot 2, not slot 1.
            frame.setlocal(2, frame.getglobal("swing").__getattr__("JOptionPane").__getattr__("showInputDialog").__call__(_PyInner.s$0));
            frame.setlocal(1, frame.getglobal("swing").__getattr__("JOptionPane").__getattr__("showInputDialog").__call__(_PyInner.s$1));
            // The arguments follow JOptionPane.showMessageDialog's parent, message, title, type
            // order, with None as the parent and INFORMATION_MESSAGE as the type.
            frame.getglobal("swing").__getattr__("JOptionPane").__getattr__("showMessageDialog").__call__(new PyObject[] { frame.getglobal("None")
                                                , _PyInner.s$2._add(frame.getlocal(2))._add(_PyInner.s$3)._add(frame.getlocal(1))
                                                , _PyInner.s$4
                                                , frame.getglobal("swing").__getattr__("JOptionPane").__getattr__("INFORMATION_MESSAGE") });
            return Py.None;
        }

        /**
         * Class body: binds init as a function with no defaults in the class namespace and returns
         * the frame's locals, which become the class dictionary.
         */
        private static PyObject jyapplet$1(PyFrame frame) {
            frame.setlocal("init", new PyFunction(frame.f_globals, new PyObject[] {}, c$0_init));
            return frame.getf_locals();
        }

        /**
         * Module body: sets __file__, imports javax.swing as swing, then builds the jyapplet class
         * from JApplet, the c$1_jyapplet body and the Java class loaded by class$. jyappletClass
         * caches that Class object.
         */
        private static PyObject main$2(PyFrame frame) {
            frame.setglobal("__file__", _PyInner.s$5);
            frame.setlocal("swing", imp.importOneAs("javax.swing",frame));
            frame.setlocal("jyapplet", Py.makeClass("jyapplet", new PyObject[] { frame.getname("swing").__getattr__("JApplet") }, c$1_jyapplet, null, jyapplet.jyappletClass==null?(jyapplet.jyappletClass=jyapplet.class$("jyapplet")):jyapplet.jyappletClass));
            return Py.None;
        }

    }
    /**
     * Flat list of name and value pairs: main passes only the exceptions module mapping, and the
     * proxy list adds showJavaExceptions set to true.
     */
    static String[] jpy$mainProperties = new String[] {"python.modules.builtin"
                                         ,"exceptions:org.python.core.exceptions"};
    static String[] jpy$proxyProperties = new String[] {"python.modules.builtin"
                                         ,"exceptions:org.python.core.exceptions"
                                         ,"python.options.showJavaExceptions"
                                         ,"true"};
    static String[] jpy$packages = new String[] {"javax.swing",null};
    /**
     * Set through _setPyInstance and read back by _getPyInstance.
     */
    private PyInstance __proxy;
    private PySystemState __sysstate;

    /**
     * Sets __name__ first, then passes the same dict as both globals and locals, so the names
     * swing and jyapplet are stored in it.
     */
    public static void moduleDictInit(PyObject dict) {
        dict.__setitem__("__name__",new PyString("jyapplet"));
        Py.runCode(new _PyInner().getMain(), dict, dict);
    }

    /**
     * Prepends "jyapplet" as argument zero, so for example args {"x"} becomes {"jyapplet", "x"}.
     * The _PyInner class is loaded by name on first use and cached in pyInnerClass.
     */
    public static void main(String[] args) throws java.lang.Exception {
        String[] newargs=new String[args.length+1];
        newargs[0]="jyapplet";
        System.arraycopy(args,0,newargs,1,args.length);
        Py.runMain(pyInnerClass==null?(pyInnerClass=jyapplet.class$("jyapplet$_PyInner")):pyInnerClass,newargs,jyapplet.jpy$packages,jyapplet.jpy$mainProperties,"",new String[] {"jyapplet"});
    }

    /**
     * Filled lazily by class$ and reused on later calls.
     */
    static Class pyInnerClass;
    static Class jyappletClass;
    /**
     * Like most overrides below, this only delegates to JApplet, but it is declared public.
     */
    public void  addImpl(java.awt.Component param1,java.lang.Object param2,int param3) {
        super.addImpl(param1,param2,param3);
        return;
    }

    public java.lang.Object  clone() throws java.lang.CloneNotSupportedException {
        return super.clone();
    }

    public java.awt.AWTEvent  coalesceEvents(java.awt.AWTEvent param1,java.awt.AWTEvent param2) {
        return super.coalesceEvents(param1,param2);
    }

    public javax.swing.JRootPane  createRootPane() {
        return super.createRootPane();
    }

    /**
     * The super__ prefix gives Python code direct access to the JApplet versions of enableEvents
     * and disableEvents.
     */
    public void  super__disableEvents(long param1) {
        super.disableEvents(param1);
    }

    public void  super__enableEvents(long param1) {
        super.enableEvents(param1);
    }

    public void  finalize() throws java.lang.Throwable {
        super.finalize();
    }

    public void  firePropertyChange(java.lang.String param1,java.lang.Object param2,java.lang.Object param3) {
        super.firePropertyChange(param1,param2,param3);
    }

    /**
     * Reaches JApplet.init directly and skips the forwarding done by init() below.
     */
    public void  super__init() {
        super.init();
    }

    /**
     * If Py.jfindattr returns a non-null init attribute, it is called with no arguments and
     * JApplet.init is not run. Otherwise the superclass init runs.
     */
    public void  init() {
        PyObject o;
        if ((o=Py.jfindattr(this,"init"))!=null) o._jcall(new Object[] {});
        else super.init();
        return;
    }

    public boolean  isRootPaneCheckingEnabled() {
        return super.isRootPaneCheckingEnabled();
    }

    public java.lang.String  paramString() {
        return super.paramString();
    }

    public void  processComponentEvent(java.awt.event.ComponentEvent param1) {
        super.processComponentEvent(param1);
    }

    public void  processContainerEvent(java.awt.event.ContainerEvent param1) {
        super.processContainerEvent(param1);
    }

    public void  processEvent(java.awt.AWTEvent param1) {
        super.processEvent(param1);
    }

    public void  processFocusEvent(java.awt.event.FocusEvent param1) {
        super.processFocusEvent(param1);
    }

    public void  processHierarchyBoundsEvent(java.awt.event.HierarchyEvent param1) {
        super.processHierarchyBoundsEvent(param1);
    }

    public void  processHierarchyEvent(java.awt.event.HierarchyEvent param1) {
        super.processHierarchyEvent(param1);
    }

    public void  processInputMethodEvent(java.awt.event.InputMethodEvent param1) {
        super.processInputMethodEvent(param1);
    }

    public void  processKeyEvent(java.awt.event.KeyEvent param1) {
        super.processKeyEvent(param1);
    }

    public void  processMouseEvent(java.awt.event.MouseEvent param1) {
        super.processMouseEvent(param1);
    }

    public void  processMouseMotionEvent(java.awt.event.MouseEvent param1) {
        super.processMouseMotionEvent(param1);
    }

    public void  setRootPane(javax.swing.JRootPane param1) {
        super.setRootPane(param1);
    }

    public void  setRootPaneCheckingEnabled(boolean param1) {
        super.setRootPaneCheckingEnabled(param1);
    }

    public void  validateTree() {
        super.validateTree();
    }

    /**
     * The proxy is set up right after JApplet's constructor, with an empty argument array.
     */
    public jyapplet() {
        super();
        __initProxy__(new Object[] {});
    }

    public void _setPyInstance(PyInstance inst) {
        this.__proxy=inst;
    }

    public PyInstance _getPyInstance() {
        return this.__proxy;
    }

    public void _setPySystemState(PySystemState inst) {
        this.__sysstate=inst;
    }

    public PySystemState _getPySystemState() {
        return this.__sysstate;
    }

    /**
     * Passes "jyapplet" as both the class and module name, along with the package list and the
     * proxy properties.
     */
    public void __initProxy__(Object[] args) {
        Py.initProxy(this,"jyapplet","jyapplet",args,jyapplet.jpy$packages,jyapplet.jpy$proxyProperties,"",new String[] { "jyapplet" });
    }

    /**
     * __supernames__ names the delegating methods above, including super__init. The forwarding
     * init() is not in the list.
     */
    public static void classDictInit(PyObject __dict__) {
        __dict__.__setitem__("__supernames__",Py.java2py( new String[] {  "processInputMethodEvent"
							  , "finalize"
							  , "firePropertyChange"
							  , "setRootPaneCheckingEnabled"
							  , "processEvent"
							  , "processComponentEvent"
							  , "paramString"
							  , "coalesceEvents"
							  , "super__disableEvents"
							  , "super__enableEvents"
							  , "processMouseEvent"
							  , "processKeyEvent"
							  , "addImpl"
							  , "validateTree"
							  , "super__init"
							  , "processHierarchyBoundsEvent"
							  , "processMouseMotionEvent"
							  , "clone"
							  , "processContainerEvent"
							  , "processFocusEvent"
							  , "createRootPane"
							  , "processHierarchyEvent"
							  , "setRootPane"
							  , "isRootPaneCheckingEnabled" } ));
    }

    /**
     * Loads a class by its name and turns ClassNotFoundException into NoClassDefFoundError,
     * keeping the original message.
     */
    static Class class$(java.lang.String param1) {
        try {
            Class ret_val=Class.forName(param1);
            return ret_val;
        } catch (ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
