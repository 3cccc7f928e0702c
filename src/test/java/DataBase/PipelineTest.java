/*
 * Tests the path from CSV resource files under /pipeline to element data. Each test adds files to
 * the shared category through add and gives columns a visual attribute through associate. run then
 * fills a DataBase_2, sets the item ranges from it and builds AllElementData, in that order. The
 * item and element helpers look results up by name or ID and fail with an AssertionError naming
 * what is missing.
 */
package DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Computation.AllElementData;
import Computation.AllItems;
import Computation.ElementData;
import Computation.LinkData;

import DataBaseAccess.CategoriesPack.VisuCategory;
import DataBaseAccess.CategoriesPack.subCategories.DatabaseCategory;
import DataBaseAccess.ItemsPack.ItemType.ItemDescr;
import DataBaseAccess.ItemsPack.VariablePack.CreatedVariable;
import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import GUI.ItemChooserPack.Components.Functions.Addition;

import ObroZo.LinkElements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;

/**
 * The data pipeline that Start Visualization runs (CategoryWindow.init): AllItems, DataBase_2.init,
 * AllItems.setItemsRange, AllElementData.init.
 */
public class PipelineTest {

    /**
     * JUnit builds a new test instance for each test method, so every test starts from an empty
     * category and files added by one test never reach another.
     */
    private final VisuCategory category = new VisuCategory();

    private DatabaseCategory add(String name) throws Exception {
        // The resource path is absolute from the classpath root, and the new category is read back
        // as the last one added, so callers get the file they just added.
        category.addDatabaseCategory(new File(getClass().getResource("/pipeline/" + name).toURI()));
        return category.getLastDataBaseCategory();
    }

    /** What ItemsSelected.setAssociation does for a choice in the Association column. */
    private DataBaseVariable associate(DatabaseCategory file, int column, String attribute, boolean numeric) {
        DataBaseVariable var = file.getVariable(column);
        var.setVisualAttribute(attribute);
        var.numeric = numeric;
        // Both flags are derived from the attribute set two lines above, so setVisualAttribute
        // must come first; with another order the link flag and the selection would reflect the
        // previous attribute.
        var.setLinkVariable(var.isLinkAttribute());
        var.selected = var.isAssociatedWithVisualAttribute();
        return var;
    }

    /**
     * Takes the seven columns of dynamic.csv in order as time, id, X, Y, Size, Color and Shape;
     * only the id and Shape columns are declared literal.
     */
    private DatabaseCategory dynamicFile() throws Exception {
        DatabaseCategory file = add("dynamic.csv");
        associate(file, 0, "Time Item", true);
        associate(file, 1, "Id Item", false);
        associate(file, 2, "X Axis", true);
        associate(file, 3, "Y Axis", true);
        associate(file, 4, "Size", true);
        associate(file, 5, "Color", true);
        associate(file, 6, "Shape", false);
        return file;
    }

    private AllElementData<Double, Object> run(AllItems items) throws Exception {
        // Each step needs the previous one: the ranges are set from the filled database, and
        // AllElementData.init reads both the ranged items and that database.
        DataBase_2 dataBase = new DataBase_2();
        dataBase.init(category, items);
        items.setItemsRange(dataBase);
        AllElementData<Double, Object> data = new AllElementData<Double, Object>();
        data.init(items, dataBase);
        return data;
    }

    private ItemDescr item(AllItems items, String name) {
        // Linear search by exact name; a missing item throws an AssertionError carrying the name,
        // so the failure says which item was absent.
        for (ItemDescr item : items.getAllItems())
            if (item.getName().equals(name))
                return item;
        throw new AssertionError(name);
    }

    private ElementData<Double, Object> element(AllElementData<Double, Object> data, Object id) {
        // Matches IDs with equals, so a string ID such as "a" finds its element however it was
        // read.
        for (ElementData<Double, Object> e : data.getElements())
            if (e.getID().equals(id))
                return e;
        throw new AssertionError(id);
    }

    @Test
    public void dynamicFileGivesOneElementPerIdWithItsValuesRangesAndComputedElements() throws Exception {
        dynamicFile();
        AllItems items = new AllItems(category);
        AllElementData<Double, Object> data = run(items);

        assertEquals(2, data.getElements().size());
        ElementData<Double, Object> a = element(data, "a"), b = element(data, "b");
        assertEquals(Arrays.asList(1.0, 2.0, 3.0), new ArrayList<Double>(a.getTimeSteps()));
        assertEquals(Arrays.asList(1.0, 2.0), new ArrayList<Double>(b.getTimeSteps()));
        ItemDescr x = item(items, "x"), kind = item(items, "kind");
        assertEquals(6.0, b.getData(2.0, x));
        assertEquals("green", b.getData(2.0, kind));
        assertEquals(3.0, a.getData(3.0, x));
        // b's own range covers only its two steps (x of 5 and 6), while x.range below spans every
        // element, from 1 to 6.
        assertEquals(5.0, b.getRange(x).getMin(), 0);
        assertEquals(6.0, b.getRange(x).getMax(), 0);
        assertEquals(1.0, x.range.getMin());
        assertEquals(6.0, x.range.getMax());
        assertEquals(1.0, items.getTimeItem().range.getMin());
        assertEquals(3.0, items.getTimeItem().range.getMax());

        // At step 2 both elements exist, with x of 2 for a and 6 for b, giving average 4, minimum
        // 2 and maximum 6; at step 3 only a has a step, so the average is a's own 3.
        assertEquals(4.0, data.getAverageElement().getData(2.0, x));
        assertEquals(2.0, data.getMinimumElement().getData(2.0, x));
        assertEquals(6.0, data.getMaximumElement().getData(2.0, x));
        assertEquals(3.0, data.getAverageElement().getData(3.0, x));
    }

    @Test
    public void createdItemIsItsFunctionOfItsTwoItemsAtEveryStep() throws Exception {
        DatabaseCategory file = dynamicFile();
        CreatedVariable sum = new CreatedVariable("sum");
        // item1 is the Size column and item2 the x column, so for b at step 2 the sum is its size
        // 8 plus its x 6, which is the 14 asserted below.
        sum.setItem1(file.getVariable(4));
        sum.setItem2(file.getVariable(2));
        sum.functionName = new Addition();
        sum.setVisualAttribute("Size");
        sum.selected = true;
        // The created variable is added to the created-items category before AllItems is
        // constructed from that category.
        category.getCreatedItemsCategory().addVariable(sum);
        AllItems items = new AllItems(category);
        AllElementData<Double, Object> data = run(items);

        ItemDescr created = item(items, "sum");
        assertEquals(4.0, element(data, "a").getData(1.0, created));
        assertEquals(14.0, element(data, "b").getData(2.0, created));
        assertEquals(4.0, created.range.getMin());
        assertEquals(14.0, created.range.getMax());
    }

    @Test
    public void staticFileAddsItsValuesToEveryElementAtEveryStep() throws Exception {
        dynamicFile();
        DatabaseCategory file = add("static.csv");
        // A static file has no time column: its first column is made literal and used as the key
        // matched against element IDs, and each matched row's values hold at every time step.
        file.setDynamic(false);
        file.getVariable(0).numeric = false;
        file.setKeyVariable(file.getVariable(0));
        associate(file, 1, "Stroke Size", true);
        AllItems items = new AllItems(category);
        AllElementData<Double, Object> data = run(items);

        ItemDescr weight = item(items, "weight");
        // a carries weight 10 at steps 1 and 3 alike, because a static value does not change with
        // time.
        assertEquals(10.0, element(data, "a").getData(1.0, weight));
        assertEquals(10.0, element(data, "a").getData(3.0, weight));
        assertEquals(20.0, element(data, "b").getData(2.0, weight));
        assertEquals(10.0, weight.range.getMin());
        assertEquals(20.0, weight.range.getMax());
    }

    @Test
    public void linkFileGivesOneLinkPerPairOfKnownIds() throws Exception {
        dynamicFile();
        DatabaseCategory file = add("links.csv");
        file.setDynamic(false);
        file.getVariable(0).numeric = false;
        // Columns 0 and 1 are the two ends of each link and are literal, like the element IDs they
        // name.
        file.getVariable(1).numeric = false;
        DataBaseVariable value = associate(file, 2, "Link Size", true);
        // The ends are set after associate, which sets the link flag from the attribute.
        value.setItems(file.getVariable(0), file.getVariable(1));
        AllItems items = new AllItems(category);
        AllElementData<Double, Object> data = run(items);

        HashMap<Object, Object> links = new HashMap<Object, Object>();
        for (LinkData<Double, Object> link : data.getLinks())
            links.put(link.getID(), item(items, "value").getData(1.0, link));
        assertEquals(2, links.size());
        assertEquals(1.0, links.get(new LinkElements<Object>("a", "b")));
        // Links are directed: a to b and b to a are separate IDs with their own values, 1 and 2.
        assertEquals(2.0, links.get(new LinkElements<Object>("b", "a")));
        // ends of another class with the same string form find the same link
        assertEquals(1.0, links.get(new LinkElements<Object>(new StringBuilder("a"), new StringBuilder("b"))));
    }

    @Test
    public void aValueOfTheOtherTypeStopsWithAMessageNamingTheItemAndItsType() throws Exception {
        DatabaseCategory file = add("word.csv");
        associate(file, 0, "Time Item", true);
        associate(file, 1, "Id Item", false);
        // Runs the same file twice, first with column 2 declared numeric and then literal;
        // associate overwrites the previous declaration on the same variable, and each pass builds
        // a fresh AllItems.
        for (boolean numeric : new boolean[] {true, false}) {
            associate(file, 2, numeric ? "X Axis" : "Shape", numeric);
            try {
                run(new AllItems(category));
                // Reached only if run did not throw, which fails the test.
                fail();
            } catch (Exception e) {
                assertEquals(numeric ? "x has been declared numeric, but contains 'two', which is a literal value.\nCheck the type of the item."
                        : "x has been declared literal, but contains '1', which is a numeric value.\nCheck the type of the item.", e.getMessage());
            }
        }
    }

    /**
     * The timeout fails the test if reading this file never finishes.
     */
    @Test(timeout = 20000)
    public void columnNamesWithRegexCharactersAreReadFromTheirOwnColumns() throws Exception {
        DatabaseCategory file = add("regex.csv");
        associate(file, 0, "Time Item", true);
        associate(file, 1, "Id Item", false);
        associate(file, 2, "X Axis", true);
        // Column 3 is skipped, so the values asserted below prove that x+y and x(m) come from
        // columns 2 and 4.
        associate(file, 4, "Y Axis", true);
        AllItems items = new AllItems(category);
        ElementData<Double, Object> a = element(run(items), "a");
        assertEquals(4.0, a.getData(2.0, item(items, "x+y")));
        assertEquals(6.0, a.getData(2.0, item(items, "x(m)")));
    }

    @Test(timeout = 20000)
    public void aFileThatFailsToParseStopsTheLoadWithItsMessage() throws Exception {
        // short.csv is expected to fail to parse; the test checks that the load stops with the
        // exact message.
        DatabaseCategory file = add("short.csv");
        associate(file, 0, "Time Item", true);
        associate(file, 1, "Id Item", false);
        associate(file, 2, "X Axis", true);
        try {
            run(new AllItems(category));
            fail();
        } catch (Exception e) {
            assertEquals("Data could not be found in a data file.\n Please check your files.", e.getMessage());
        }
    }

    @Test
    public void aSaveFileHoldingAClassNoSaveHoldsIsRefused() throws Exception {
        // Writes a serialized Date into a temporary .dvt file; the stream is closed by
        // try-with-resources before SaveReader reads it, and deleteOnExit removes the file when
        // the JVM ends.
        File saved = File.createTempFile("other", ".dvt");
        saved.deleteOnExit();
        try (ObjectOutputStream o = new ObjectOutputStream(new FileOutputStream(saved))) {
            o.writeObject(new Date(0));
        }
        try {
            SaveReader.load(saved);
            fail();
        } catch (Exception e) {
            assertEquals("The version of the saved file is an old version not compatible with the program.", e.getMessage());
        }
    }
}
