/*
 * Builds the rows of the key-mapping list from RemoteSummary items, giving each row an icon, a
 * title and a detail line. Tapping a row opens a list of key names through
 * KeySelectDialogListener. The picked name is converted by getKeyCode and saved by
 * KeyItemClickListener, which reaches back into this adapter for keyNames and keyDatabase. Those
 * package-visible fields are therefore shared state filled by the listeners, not by the adapter
 * itself.
 */
package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevo.maxremote.R;
import com.tormevo.maxremote.data.KeyDao;
import com.tormevo.maxremote.model.RemoteSummary;

import java.util.List;

// IMPLEMENTACAO DO ADAPTADOR DE ITENS DE TECLADO
public class KeyMapAdapter extends ArrayAdapter
{

	private LayoutInflater inflater;
	private final int layoutResource;
	private final int startIndex;
	private int selectedIndex = -1;
	
    /**
     * Set and opened by KeyItemClickListener for each key pick and closed right after the update;
     * nothing in this class opens it.
     */
    KeyDao keyDatabase;
    SQLiteDatabase sqliteDatabase = null;
		
	// CONTEXTO DA APLICACAO
	private Context context;
	
	// VARIAVEIS DE INTERFACE
	CharSequence[] keyNames = null;
	/**
	 * resources and keyNames stay null until a row is first tapped, when KeySelectDialogListener
	 * loads the todas_teclas array into keyNames; KeyItemClickListener then indexes it by the
	 * clicked position.
	 */
	Resources resources = null;
	
	/**
	 * Indexed directly by row position: rows 0 to 3 use minidirecional, 4 to 13 minibotao, 14 to
	 * 17 minirl and 18 to 25 minianalogico. With 26 entries, a list of more than 26 items makes
	 * getView throw ArrayIndexOutOfBoundsException.
	 */
	private int[] icons = {
                          R.drawable.minidirecional,
                          R.drawable.minidirecional,
                          R.drawable.minidirecional,
                          R.drawable.minidirecional,
                          R.drawable.minibotao,
                          R.drawable.minibotao,
                          R.drawable.minibotao,
                          R.drawable.minibotao,
                          R.drawable.minibotao,
                          R.drawable.minibotao,
                          R.drawable.minibotao,
                          R.drawable.minibotao,
                          R.drawable.minibotao,
                          R.drawable.minibotao,
                          R.drawable.minirl,
                          R.drawable.minirl,
                          R.drawable.minirl,
                          R.drawable.minirl,
                          R.drawable.minianalogico,
                          R.drawable.minianalogico,
                          R.drawable.minianalogico,
                          R.drawable.minianalogico,
                          R.drawable.minianalogico,
                          R.drawable.minianalogico,
                          R.drawable.minianalogico,
                          R.drawable.minianalogico,
                          };
    
	
    public KeyMapAdapter(Context context, int resource, List items)
    {
        
    	// The items list is held by ArrayAdapter and read back through getItem in getView.
    	super(context, resource, items);
        
    	inflater = LayoutInflater.from(context);
        this.context = context;
    	this.layoutResource = resource;
        this.startIndex = 0;
    	
    }
    
    /**
     * Errors are shown to the user only as a short toast.
     */
    private void showError(String msg){
    	
    	showToast(msg);
    	
    }
    
	
	/** showToast - funcao para exibir mensagens do sistema
	 *  params - msg
	 *  returns - void
	 */
	public void showToast(String msg) {
		
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		
	}

	/** getKeyCode - funcao para obter o ASCII ou VK correspondente ao do nome do botao
	 *  params - code
	 *  returns - String
	 */
	public String getKeyCode(String code)
	{
		// Matching is exact and case-sensitive, and any label with no branch, such as "a" or
		// "F13", returns the empty string.
		String keycode = "";
		// Letters A to Z map to 65 to 90, digits 0 to 9 map to 48 to 57, and F1 to F12 map to 112
		// to 123; the Portuguese and the English space labels both give 32.
		if (code.equals("\u2191"))//seta acima
			keycode = "38";
		else if (code.equals("\u2193"))//seta abaixo
			keycode = "40";
		else if (code.equals("\u2190"))//seta esquerda
			keycode = "37";
		else if (code.equals("\u2192"))//seta direita
			keycode = "39";
		else if (code.equals("Alt"))
			keycode = "18";
		else if (code.equals("Ctrl"))
			keycode = "17";
		else if (code.equals("Delete"))
			keycode = "127";
		else if (code.equals("End"))
			keycode = "35";
		else if (code.equals("Enter"))
			keycode = "10";
		else if (code.equals("Escape"))
			keycode = "27";
		else if (code.equals("Home"))
			keycode = "36";
		else if (code.equals("Page Down"))
			keycode = "34";
		else if (code.equals("Page Up"))
			keycode = "33";
		else if (code.equals("Shift"))
			keycode = "16";
		else if (code.equals("Espa\u00e7o")||code.equals("Space")) //espaco
			keycode = "32";
		else if (code.equals("Command/ Windows"))
			keycode = "524";
		else if (code.equals("A"))
			keycode = "65";
		else if (code.equals("B"))
			keycode = "66";
		else if (code.equals("C"))
			keycode = "67";
		else if (code.equals("D"))
			keycode = "68";
		else if (code.equals("E"))
			keycode = "69";
		else if (code.equals("F"))
			keycode = "70";
		else if (code.equals("G"))
			keycode = "71";
		else if (code.equals("H"))
			keycode = "72";
		else if (code.equals("I"))
			keycode = "73";
		else if (code.equals("J"))
			keycode = "74";
		else if (code.equals("K"))
			keycode = "75";
		else if (code.equals("L"))
			keycode = "76";
		else if (code.equals("M"))
			keycode = "77";
		else if (code.equals("N"))
			keycode = "78";
		else if (code.equals("O"))
			keycode = "79";
		else if (code.equals("P"))
			keycode = "80";
		else if (code.equals("Q"))
			keycode = "81";
		else if (code.equals("R"))
			keycode = "82";
		else if (code.equals("S"))
			keycode = "83";
		else if (code.equals("T"))
			keycode = "84";
		else if (code.equals("U"))
			keycode = "85";
		else if (code.equals("V"))
			keycode = "86";
		else if (code.equals("W"))
			keycode = "87";
		else if (code.equals("X"))
			keycode = "88";
		else if (code.equals("Y"))
			keycode = "89";
		else if (code.equals("Z"))
			keycode = "90";
		else if (code.equals("0"))
			keycode = "48";
		else if (code.equals("1"))
			keycode = "49";
		else if (code.equals("2"))
			keycode = "50";
		else if (code.equals("3"))
			keycode = "51";
		else if (code.equals("4"))
			keycode = "52";
		else if (code.equals("5"))
			keycode = "53";
		else if (code.equals("6"))
			keycode = "54";
		else if (code.equals("7"))
			keycode = "55";
		else if (code.equals("8"))
			keycode = "56";
		else if (code.equals("9"))
			keycode = "57";
		else if (code.equals("F1"))
			keycode = "112";
		else if (code.equals("F2"))	
			keycode = "113";
		else if (code.equals("F3"))	
			keycode = "114";
		else if (code.equals("F4"))	
			keycode = "115";
		else if (code.equals("F5"))	
			keycode = "116";
		else if (code.equals("F6"))	
			keycode = "117";
		else if (code.equals("F7"))	
			keycode = "118";
		else if (code.equals("F8"))	
			keycode = "119";
		else if (code.equals("F9"))	
			keycode = "120";
		else if (code.equals("F10"))	
			keycode = "121";
		else if (code.equals("F11"))	
			keycode = "122";
		else if (code.equals("F12"))	
			keycode = "123";
		// KeyItemClickListener stores this value as the item's note.
		return keycode;
	}
	
	// MONTANDO OS ITENS
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       
    	
    	
    	// Obtendo o item selecionado da lista
    	RemoteSummary item = (RemoteSummary) getItem(position);
    	
    	// Variaveis de Interface
    	TextView tv1 = null;
        TextView tv2 = null;
        LinearLayout layout = null;
    	ImageView img = null;
        
    	// Obtendo objeto de layout
    	View view = inflater.inflate(layoutResource, parent, false);
    	
        // DEFININDO ICONE BOTAO
        img = (ImageView) view.findViewById(R.id.imagemBotao);
      
        // The icon depends only on the position, not on the item, so reordering the items leaves
        // the icons in place.
        img.setImageResource(icons[position]);
        
        // DEFININDO TITULO
        tv2 = (TextView) view.findViewById(R.id.tv2);

        
        tv2.setText(item.getName());
        
        // DEFININDO DETALHES
        tv1 = (TextView) view.findViewById(R.id.tv1);
        
        // The detail line shows the stored key label (path), which KeyItemClickListener replaces
        // when a key is picked.
        tv1.setText(item.getPath());
        
        layout = (LinearLayout) view.findViewById(R.id.layout);
        
        // The row title becomes the dialog title and is written back as the item name on a pick,
        // so the name stays as displayed.
        String currentValue = (String) tv2.getText();
        
        // The listener keeps this row's item and detail TextView, so a pick updates the visible
        // text at once without rebinding the list.
        layout.setOnClickListener(new KeySelectDialogListener(this,currentValue,item,tv1));
        
        return view;
    }
    
    @Override
    public void notifyDataSetChanged(){
        try {
            super.notifyDataSetChanged();
        }
        catch (Exception e) {
            // Any exception from the refresh is caught and shown as a toast prefixed "Erro : "
            // instead of reaching the caller.
            showError("Erro : " + e.getMessage());
        }
    }
    
}
