package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevo.maxremote.R;

import java.util.List;

// IMPLEMENTACAO DO ADAPTADOR DE SERVIDORES
public class ServerManageAdapter extends ArrayAdapter {
	
	private LayoutInflater inflater;
	private final int layoutResource;
	private final int startIndex;
	private int selectedIndex = -1;
	
	// CONTEXTO DA APLICACAO
	private Context context;
	
	
	// LISTA DE ITENS DO MENU
	CharSequence[] menuItems = null;
	
	// VARIAVEIS DE INTERFACE
	Resources resources = null;
	
	/**
	 * One entry only, so a record's fourth field must be "0".
	 */
	private int[] icons = {R.drawable.ic_action_network_wifi};
    
	
    public ServerManageAdapter (Context context, int resource, List items)
    {
        
    	super(context, resource, items);
        
    	inflater = LayoutInflater.from(context);
    	this.context = context;
    	this.layoutResource = resource;
        this.startIndex = 0;
    }
    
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
	
	
    /**
     * Uses the same record format and layout as ServerSelectAdapter. A tap only switches the
     * current server, and a long press opens the options menu.
     */
    @Override
    public View getView( final int position, View convertView,ViewGroup parent)
    {
    	// Obtendo o item selecionado da lista
    	String selec = (String) getItem(position);
    	
    	// Separando strings
    	String pt[] = selec.split(",mx,");
    	
    	// Variaveis de Interface
    	TextView tv1 = null;
        TextView tv2 = null;
        LinearLayout layout = null;
    	ImageView img = null;
        
    	// Obtendo objeto de layout
    	View view = inflater.inflate(layoutResource, parent, false);
    	
        // DEFININDO ICONE BOTAO
        img = (ImageView) view.findViewById(R.id.imagemBotao);
        
        img.setImageResource(icons[Integer.valueOf(pt[3])]);
        
        // DEFININDO TITULO
        tv2 = (TextView) view.findViewById(R.id.tv2);

        
        // Example: "PC,mx,host,mx,5000,mx,0" gives the title "host:5000" and the details "PC".
        // ServerConnectListener splits this title on ":".
        tv2.setText(pt[1]+":"+pt[2]);
        
        
        // DEFININDO DETALHES
        tv1 = (TextView) view.findViewById(R.id.tv1);
        
        tv1.setText(pt[0]);
        
        layout = (LinearLayout) view.findViewById(R.id.layout);
        
        String currentValue = (String) tv2.getText();
        
        layout.setOnClickListener(new ServerConnectListener(this,tv2,tv1));
        // position is captured at bind time. Rows are inflated again on every refresh, so it
        // matches the item shown.
        layout.setOnLongClickListener(new ServerLongClickListener(this,tv2,tv1,position));
        
        return view;
    }
    
    /**
     * Exceptions from the refresh become a toast instead of propagating to the caller.
     */
    @Override
    public void notifyDataSetChanged()
    {
        try
        {
            super.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            showError("Erro : " + e.getMessage());
        }
    }
    
}
