/*
 * Describes one comma-separated data file as a category: its first line gives one DataBaseVariable
 * per column name, read as soon as the category is built. The file, the variable list and an
 * optional key variable are kept; setDynamic flags every variable at once. Two categories are
 * equal when their files share a name, which VisuCategory relies on when it removes one from its
 * list.
 */
package DataBaseAccess.CategoriesPack.subCategories;

import ObroZo.ExceptionSending;

import DataBaseAccess.ItemsPack.VariablePack.DataBaseVariable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Represente une categorie generique de variable
 */
public class DatabaseCategory implements Serializable, Category {
    private File file;
    //representation des differentes variables
    private ArrayList<DataBaseVariable> variables;
    // la variable cle
    private DataBaseVariable keyVar;

    /**
     * Constructeur
     * @param file
     * @throws Exception
     */
    public DatabaseCategory(File file) throws Exception{
        // AskItemsToDataBase runs here, so variables exist once construction ends; a missing file
        // is only reported through ExceptionSending, leaving the list empty.
        this.file = file;
        variables = new ArrayList<>();
        //Chargement des noms des variables de la base de données
        AskItemsToDataBase();
    }

    /**
     * Recuperation des variables generiques depuis la première ligne du fichier
     */
    public void AskItemsToDataBase() throws Exception
    {
        BufferedReader lecteurAvecBuffer = null;
        try{
           //Preparation du lecteur
            lecteurAvecBuffer = new BufferedReader(new FileReader(getAccessName()));
            String ligne;
            //Lecture de la première ligne contenant les noms
            ligne = lecteurAvecBuffer.readLine();
            // readLine gives null only when the file has no line at all; an empty first line
            // passes and yields no variables.
            if (ligne == null)
                throw ExceptionSending.send("Error while opening the file: "+file.getName()+" is empty.");

            // Splits on every comma with no trimming or quoting: "a, b,,c" gives "a", " b", "" and
            // "c", while a trailing comma as in "a,b," adds no empty name because i then reaches
            // size and the loop ends.
            int i = 0, begin=0, size = ligne.length();
            //Recuperation des noms un par un
                while (i < size){
                    while (i < size && ligne.charAt(i) != ','){
                        i++;
                    }
                    String name = ligne.substring(begin, i);
                    //Creation de la variable
                    variables.add(new DataBaseVariable(name, this));
                    // Steps past the comma; after the last name i goes beyond size, which ends the
                    // outer loop.
                    i++;
                    begin = i;
                }

        } catch (FileNotFoundException exc){
            ExceptionSending.send("Error while opening the file: "+file.getName()+" not found.", exc);
        } catch (IOException ex) {
            ExceptionSending.send("Error while reading the file: "+file.getName()+".", ex);
        } finally {
            // A failure of close itself propagates from the method.
            if (lecteurAvecBuffer != null)
                lecteurAvecBuffer.close();
        }

    }
    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getName() {
        return file.getName();
    }
    public String getAccessName() {
        return file.getPath();
    }
    @Override
    public ArrayList<DataBaseVariable> getVariables() {
        return variables;
    }

    public void setVariables(ArrayList val) {
        variables = val;
    }
    public DataBaseVariable getVariable(int i){
        return variables.get(i);
    }
    public void setDynamic(boolean val) {
        for (DataBaseVariable item : variables)
            item.dynamic =val;
    }

    public DataBaseVariable getKeyVariable() {
        return keyVar;
    }

    public void setKeyVariable(DataBaseVariable keyVar) {
        this.keyVar = keyVar;
    }



    @Override
    public boolean equals(Object obj){
        try{
            // A null obj passes the cast and fails on getName, and any other class fails the cast;
            // both reach the catch and give false. Only file names are compared, so same-named
            // files in different folders count as equal.
            DatabaseCategory c = (DatabaseCategory) obj;
            return c.getName().equals(getName());
        }catch(Exception e){return false;}
    }

    @Override
    public String toString() {
        return file.getName();
    }
}
